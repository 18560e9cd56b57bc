/*
 * Drives the download button against a local AppShopServer and covers three cases. With storage
 * permissions granted, a tap opens the update popup, its bar shows progress, the APK lands in the
 * app's Download folder and the installer starts. With the permissions denied, no popup opens and
 * no file lands. With a file the server lacks, a toast reports the failure. The h2000dp qualifier
 * makes the screen tall enough that every row is laid out, which shownRows waits for, and each
 * test stops the server to free its socket.
 */
package com.lornerex

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appshop.AppShopServer
import com.dinuscxj.progressbar.CircleProgressBar
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DownloadTest {
    private val server = AppShopServer()
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    @After
    fun stopServer() = server.stop()

    private fun start(granted: Boolean): MainActivity {
        val activity = startApp(server.url)
        // The permissions are granted before the tap, so the download does not wait on a
        // permission answer.
        if (granted) shadowOf(activity.application).grantPermissions(*storage)
        shownRows(activity)
        return activity
    }

    /**
     * Takes the decor view's last child. The first test expects a CenterUpdateXPopup there, and
     * the denied test expects anything else.
     */
    private fun MainActivity.popup() = (window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    /**
     * listFiles gives null when the folder is missing; that case reads here as an empty list.
     */
    private fun MainActivity.downloads() = getExternalFilesDir("Download")!!.listFiles().orEmpty().toList()

    @Test
    fun downloadWritesTheServersBytesWithProgressThenStartsTheInstaller() {
        val activity = start(granted = true)
        activity.tapDownload(0)
        val popup = activity.popup() as CenterUpdateXPopup
        assertEquals("Weather Now", popup.findViewById<TextView>(R.id.pupName).text)
        val progressBar = popup.findViewById<CircleProgressBar>(R.id.pupProgressBar)
        var progress = 0
        var intent: Intent? = null
        // The bar is sampled on every turn of the loop and the highest value is kept, because the
        // loop stops as soon as an installer intent appears.
        waitUntil {
            progress = maxOf(progress, progressBar.progress)
            intent = shadowOf(activity.application).nextStartedActivity
            intent != null
        }
        assertTrue(progress > 0)
        // A null parent means the popup has been taken off the window by the time the installer
        // starts.
        assertEquals(null, popup.parent)
        val apk = activity.downloads().single()
        // The name joins the app name with an underscore for the space, the version and a run of
        // digits, as in Weather_Now-2.0.1-<digits>.apk.
        assertTrue(apk.name.matches(Regex("""Weather_Now-2\.0\.1-\d+\.apk""")))
        // The file must match the served file byte for byte, so any lost or repeated chunk fails
        // here.
        assertArrayEquals(File("stubs/appshop/files/weather.apk").readBytes(), apk.readBytes())
        assertTrue(intent!!.data.toString().matches(Regex("content://com.lornerex.utilcode.fileprovider/.*/Download/${apk.name}")))
        assertEquals("application/vnd.android.package-archive", intent!!.type)
    }

    @Test
    fun deniedPermissionsOpenNoPopup() {
        val activity = start(granted = false)
        activity.tapDownload(0)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(storage.toSet(), request.requestedPermissions.toSet())
        // Two denials, one for each storage permission, in the order they were asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        assertTrue(activity.popup() !is CenterUpdateXPopup)
        assertEquals(emptyList<File>(), activity.downloads())
    }

    @Test
    fun failedDownloadShowsTheToast() {
        val activity = start(granted = true)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val app = Gson().fromJson(File("stubs/appshop/apps.json").readText(), Array<App>::class.java)[0]
        (list.adapter as AppAdapter).updateApps(listOf(app.copy(appUrl = server.url + "files/missing.apk")))
        shownRows(activity)
        activity.tapDownload(0)
        // waitUntil fails after ten seconds if the expected toast text never shows.
        waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "下载失败，请检查网络或重试" }
    }
}
