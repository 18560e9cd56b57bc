/*
 * Runs the app once under Robolectric and prints the rows it shows, and it can also download one
 * row. It goes through Screen's helpers, so the server URL and the storage and provider setup are
 * in place before the activity is built.
 */
package com.lornerex

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import appshop.AppShopServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start, not a test: it does the host's part and no more. It starts the stand-in AppShop
 * server, points the app at it through appshop.url, has Robolectric create BaseApp and
 * MainActivity as the manifest names them, and prints the rows that the screen shows; with -Dtap,
 * it downloads a row's APK as a user would and prints what lands and the installer. Surefire's
 * default names leave it out of the test run; the README runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StartApp {
    @Test
    fun start() {
        val server = AppShopServer()
        val activity = startApp(server.url)
        // shownRows waits for the first load to finish, so the printed rows are complete.
        shownRows(activity).forEach(::println)
        // With -Dtap=N, the user grants file permissions and taps row N's download button.
        System.getProperty("tap")?.let { row ->
            shadowOf(activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            // -Dtap counts rows from 1, so -Dtap=1 taps the list's first child.
            activity.tapDownload(row.toInt() - 1)
            var installer: Intent? = null
            // Waits until the installer intent has been started, which happens only after the
            // download, or fails after ten seconds.
            waitUntil { installer = shadowOf(activity.application).nextStartedActivity; installer != null }
            println("Installer started: $installer ${installer!!.data}")
            activity.getExternalFilesDir("Download")!!.listFiles()!!.forEach { println("$it: ${it.length()} bytes") }
        }
        // Closing the socket ends the server's accept loop.
        server.stop()
    }
}
