package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils

/**
 * Stand-in for XXPermissions (com.hjq.permissions, served only by JitPack): checks the permissions
 * and, when some are missing and an Activity is behind the context, asks Android for them through
 * a headless fragment; the answer goes to the OnPermissionCallback.
 */
class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg names: String) = apply { permissions += names }

    /**
     * No manifest check happens here. XXPermissions, when its debug mode is on, throws for a
     * requested permission that the manifest does not declare.
     */
    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        val activity = ActivityUtils.getActivityByContext(context)
        if (missing.isEmpty() || activity !is FragmentActivity) {
            report(missing, false, callback)
            return
        }
        val fragment = RequestFragment()
        fragment.onResult = { granted ->
            val denied = missing - granted
            report(denied, denied.any { !fragment.shouldShowRequestPermissionRationale(it) }, callback)
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        fragment.requestPermissions(missing.toTypedArray(), 1)
    }

    private fun report(denied: List<String>, doNotAskAgain: Boolean, callback: OnPermissionCallback) {
        val granted = permissions - denied
        if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) callback.onDenied(denied, doNotAskAgain)
    }

    /**
     * Hands on the permissions that Android's answer to one request grants, then removes itself.
     * An interrupted request answers none, so all that it asked for count as denied.
     */
    class RequestFragment : Fragment() {
        var onResult: (granted: List<String>) -> Unit = {}

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            onResult(permissions.filterIndexed { i, _ -> grantResults[i] == PackageManager.PERMISSION_GRANTED })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)
    }
}
