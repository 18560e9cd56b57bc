/*
 * show() centres the subclass layout over a dim backdrop on the Activity's decor view, then calls
 * onCreate(); dismiss() removes it, then calls onDismiss().
 */
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils

/**
 * Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, served only by JitPack): show() lays it
 * over the window of the Activity behind its context, above a dim backdrop, with the layout of
 * getImplLayoutId() centred in it, then calls onCreate(); dismiss() takes it away and calls
 * onDismiss().
 */
abstract class CenterPopupView(context: Context) : FrameLayout(context) {
    /** Set by XPopup.Builder: whether a touch on the backdrop dismisses the popup. */
    var dismissOnTouchOutside = true

    protected abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    protected open fun onDismiss() {}

    fun show() {
        val activity = ActivityUtils.getActivityByContext(context)!!
        val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        (content.layoutParams as LayoutParams).gravity = Gravity.CENTER
        // A clickable content keeps its own touches from reaching the backdrop.
        content.isClickable = true
        addView(content)
        setBackgroundColor(0x80000000.toInt())
        setOnClickListener { if (dismissOnTouchOutside) dismiss() }
        (activity.window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        onCreate()
    }

    fun dismiss() {
        (parent as ViewGroup).removeView(this)
        onDismiss()
    }
}
