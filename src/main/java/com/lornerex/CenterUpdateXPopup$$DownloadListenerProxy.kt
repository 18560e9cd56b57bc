/*
 * Forwards Aria's download-task events to a CenterUpdateXPopup, relaying start, running, fail and
 * complete to the popup's same-named methods. setListener must supply the popup before any event
 * arrives.
 */
package com.lornerex

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria locates this listener by the name "<listener class>$$DownloadListenerProxy"
class `CenterUpdateXPopup$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private var obj: CenterUpdateXPopup? = null

    override fun setListener(obj: Any?) {
        this.obj = obj as CenterUpdateXPopup?
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // Only the task is forwarded; the exception is dropped, so the popup shows a generic
        // failure message.
        obj!!.onTaskFail(task!!)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        obj!!.onTaskRunning(task!!)
    }

    override fun onTaskComplete(task: DownloadTask?) {
        obj!!.onTaskComplete(task!!)
    }

    override fun onTaskStart(task: DownloadTask?) {
        obj!!.onTaskStart(task!!)
    }
}
