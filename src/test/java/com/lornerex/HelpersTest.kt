/*
 * Tests PermissionUtils and the Api calls under Robolectric. Each permission group is requested
 * twice, each time from a fresh activity. In the first request every permission is already
 * granted, and the callback must hear only onSuccess(true). In the second the first permission is
 * denied, and it must hear onSuccess(false) and then onFail with exactly that permission. The
 * battery test reads the ignore-optimizations flag both ways and checks that the settings request
 * starts only once some activity resolves it.
 */
package com.lornerex

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.Region
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.tracing.`Trace$$ExternalSyntheticApiModelOutline0` as Api
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * All activities in a test share one application, so granting and denying on this activity's
     * application also applies to the activities that answer builds.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Makes [request] from a new activity; when it asks Android, denies [denied] and grants the
     * rest. Returns what the callback heard.
     */
    private fun answer(request: (Context, PermissionUtils.PermissionsCallBack) -> Unit, denied: String? = null): List<Any> {
        // A fresh activity for each request, so lastRequestedPermission below can only be the
        // request just made.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val heard = mutableListOf<Any>()
        request(activity, object : PermissionUtils.PermissionsCallBack {
            override fun onSuccess(isAllGranted: Boolean) {
                heard.add(isAllGranted)
            }

            override fun onFail(permissions: List<String>) {
                heard.add(permissions)
            }
        })
        // With no name to deny, nothing is answered: the request must then finish without asking
        // Android, or heard stays empty and the test fails.
        if (denied != null) {
            val asked = shadowOf(activity).lastRequestedPermission
            // Each asked permission gets its own result. For the video group with CAMERA denied,
            // the answer is denied, granted, granted, granted.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) {
                if (asked.requestedPermissions[it] == denied) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
            })
        }
        return heard
    }

    @Test
    fun permissionRequestsReportAllGrantedOrExactlyTheDenied() {
        mapOf<(Context, PermissionUtils.PermissionsCallBack) -> Unit, List<String>>(
            PermissionUtils::filePermissions to listOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
            PermissionUtils::locationPermissions to listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
            PermissionUtils::videoPermissions to listOf(CAMERA, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
            PermissionUtils::audioPermissions to listOf(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        ).forEach { (request, permissions) ->
            shadowOf(activity.application).grantPermissions(*permissions.toTypedArray())
            // The grant just made also undoes a denial left by an earlier round.
            // WRITE_EXTERNAL_STORAGE, denied in the file round, is granted again in the video
            // round, so each round starts fully granted.
            assertEquals(listOf(true), answer(request))
            // Denying before the request makes the permission missing, so the helper has to ask
            // Android, and answer then denies the same one.
            shadowOf(activity.application).denyPermissions(permissions[0])
            // The expected order is onSuccess with false for the partial grant first, then onFail
            // listing only the denied permission.
            assertEquals(listOf(false, listOf(permissions[0])), answer(request, denied = permissions[0]))
        }
    }

    @Test
    fun batteryOptimizationIsReadAndItsRequestStartsOnlyWhenHandled() {
        val power = shadowOf(activity.getSystemService(PowerManager::class.java))
        // The flag is set for the app's own package, com.lornerex, the one the helper is expected
        // to ask about.
        power.setIgnoringBatteryOptimizations("com.lornerex", true)
        assertTrue(PermissionUtils.getBatteryOptimization(activity))
        power.setIgnoringBatteryOptimizations("com.lornerex", false)
        assertEquals(false, PermissionUtils.getBatteryOptimization(activity))
        // Nothing resolves the request intent yet, so no activity may be started.
        PermissionUtils.ignoreBatteryOptimization(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
        val request = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:com.lornerex"))
        // Registering a resolver for this action and package URI makes the intent resolvable, and
        // from then on the helper is expected to start it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(request, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "RequestActivity" }
        })
        PermissionUtils.ignoreBatteryOptimization(activity)
        // filterEquals compares action, data, type, class, package and categories but not extras,
        // so only the intent's identity is checked.
        assertTrue(request.filterEquals(shadowOf(activity).nextStartedActivity))
    }

    @Test
    fun apiWrappersCreateOrSetWhatTheyName() {
        // Each call is checked by the value read back afterwards. The ViewPager2 call at the end
        // has no assertion and passes as long as it does not throw.
        assertEquals(null, Api.m().build().journalMode)
        assertEquals(1, Api.m(mapOf(Region(0, 0, 1, 1) to View(activity))).regionCount)
        // One Options object takes all three calls, and each value is read back after all of them
        // have run.
        val options = BitmapFactory.Options()
        val srgb = ColorSpace.get(ColorSpace.Named.SRGB)
        Api.m(options, Bitmap.Config.RGB_565)
        Api.m(options, srgb)
        Api.`m$1`(options, ColorSpace.get(ColorSpace.Named.DISPLAY_P3))
        assertEquals(Bitmap.Config.RGB_565, options.outConfig)
        assertEquals(srgb, options.inPreferredColorSpace)
        assertEquals(ColorSpace.get(ColorSpace.Named.DISPLAY_P3), options.outColorSpace)
        val editorInfo = EditorInfo()
        Api.m(editorInfo, arrayOf("image/png"))
        assertArrayEquals(arrayOf("image/png"), editorInfo.contentMimeTypes)
        val appBar = AppBarLayout(activity)
        Api.m(appBar, true)
        assertTrue(appBar.isKeyboardNavigationCluster)
        // Empty attribute arrays, a null AttributeSet and zero style ids are passed.
        Api.m(ViewPager2(activity), activity, IntArray(0), null, activity.obtainStyledAttributes(IntArray(0)), 0, 0)
    }
}
