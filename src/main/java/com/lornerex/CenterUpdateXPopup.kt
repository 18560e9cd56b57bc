/*
 * Downloads an app's update APK through Aria inside a centered popup, shows progress in a circular
 * bar and launches installation on completion. onCreate registers with Aria, binds the views,
 * builds a unique file path and starts the download. Aria then calls the task methods through the
 * proxy listener, and onDismiss unregisters.
 */
package com.lornerex

import android.content.Context
import android.os.Environment
import android.widget.TextView
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.dinuscxj.progressbar.CircleProgressBar
import com.lxj.xpopup.core.CenterPopupView

class CenterUpdateXPopup(context: Context, private val app: App) : CenterPopupView(context) {

    private lateinit var tvName: TextView
    private lateinit var progressBar: CircleProgressBar

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_app_update
    }

    override fun onCreate() {
        super.onCreate()
        Aria.download(this).register()
        tvName = findViewById(R.id.pupName)
        progressBar = findViewById(R.id.pupProgressBar)
        tvName.text = app.appName
        // Uses the app-specific external Downloads folder with a trailing slash; if that is null,
        // it falls back to ucapps/Download on shared external storage.
        val apkDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { it.path + "/" } ?: (Environment.getExternalStorageDirectory().path + "/ucapps/Download/")
        FileUtils.createOrExistsDir(apkDir)
        // Characters other than letters, digits, dot and hyphen become underscores, so name "My
        // App" with version "1.2" gives My_App-1.2-<millis>.apk, and the timestamp gives each
        // download a fresh name.
        val apkName = app.appName.replace("""[^a-zA-Z0-9\.\-]""".toRegex(), "_") + "-" + app.appVersion + "-" + System.currentTimeMillis() + ".apk"
        downUpdateFile(apkDir + apkName)
    }

    override fun onDismiss() {
        super.onDismiss()
        Aria.download(this).unRegister()
    }

    private fun downUpdateFile(filePath: String) {
        Aria.download(this)
            .load(app.appUrl)//读取下载地址
            .ignoreCheckPermissions()
            .setFilePath(filePath)
            .create()    //创建并启动下载
    }

    fun onTaskStart(task: DownloadTask) {
        progressBar.progress = 0
    }

    fun onTaskFail(task: DownloadTask) {
        ToastUtils.showShort("下载失败，请检查网络或重试")
    }

    fun onTaskRunning(task: DownloadTask) {
        // Percent is applied only once the total size is known, that is, when it is positive.
        if (task.fileSize > 0) {
            progressBar.progress = task.percent
        }
    }

    fun onTaskComplete(task: DownloadTask) {
        // Dismissing unregisters from Aria before the installer opens the downloaded file.
        dismiss()
        AppUtils.installApp(task.filePath)
    }

}
