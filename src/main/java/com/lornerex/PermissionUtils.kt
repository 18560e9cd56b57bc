/*
 * Wraps XXPermissions runtime requests for storage, location, video and audio permission groups,
 * and checks or requests the app's battery-optimization exemption. Each request method builds one
 * request for the given context and passes the outcome to the caller's PermissionsCallBack through
 * an anonymous OnPermissionCallback. No state is shared between calls.
 */
package com.lornerex

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionUtils {
    /**
     * 文件权限
     */
    fun filePermissions(context: Context, callback: PermissionsCallBack) {
        XXPermissions.with(context)
            .permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            ).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // onSuccess also fires when allGranted is false, so callers must check the
                    // flag rather than treat the call itself as a full grant.
                    callback.onSuccess(allGranted)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // Keeps the library's default denial handling before passing the denied
                    // permission list to the caller.
                    super.onDenied(permissions, doNotAskAgain)
                    callback.onFail(permissions)
                }
            })
    }

    /**
     * 定位权限
     */
    fun locationPermissions(context: Context, callback: PermissionsCallBack) {
        XXPermissions.with(context)
            .permission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // As with storage, a grant of only fine or only coarse location still reaches
                    // onSuccess, with false.
                    callback.onSuccess(allGranted)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    callback.onFail(permissions)
                }
            })
    }

    /**
     * 录像
     */
    fun videoPermissions(context: Context, callback: PermissionsCallBack) {
        // Camera and microphone are requested together with both storage permissions, so one
        // denied storage permission reports allGranted false.
        XXPermissions.with(context)
            .permission(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    callback.onSuccess(allGranted)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    callback.onFail(permissions)
                }
            })
    }

    /**
     * 录音
     */
    fun audioPermissions(context: Context, callback: PermissionsCallBack) {
        XXPermissions.with(context)
            .permission(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    callback.onSuccess(allGranted)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    callback.onFail(permissions)
                }
            })
    }

    /**
     * 检查电池优化
     */
    fun getBatteryOptimization(activity: AppCompatActivity): Boolean {
        // The result is true when the system already exempts this app's package from battery
        // optimization.
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = AppUtils.getAppPackageName()
        return powerManager.isIgnoringBatteryOptimizations(packageName)
    }

    /**
     * 电池优化请求
     */
    fun ignoreBatteryOptimization(activity: AppCompatActivity) {
        val packageName = AppUtils.getAppPackageName()
        val intent = Intent().apply {
            //请求忽略电池优化
            action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // The "package:" URI names this app, so the settings dialog asks about this app only.
            data = Uri.parse("package:${packageName}")
        }
        //查看是否有合适的处理Activity
        val resolveInfo = intent.resolveActivity(activity.packageManager)
        // resolveActivity returns null when no activity can handle the intent. Skipping
        // startActivity then avoids ActivityNotFoundException, but the caller gets no signal
        // either way.
        if (resolveInfo != null) {
            activity.startActivity(intent)
        }
    }

    interface PermissionsCallBack {
        fun onSuccess(isAllGranted: Boolean)

        /**
         * The empty default body means implementers only have to override onSuccess. Denials are
         * dropped silently unless onFail is overridden.
         */
        fun onFail(permissions: List<String>) {

        }
    }
}
