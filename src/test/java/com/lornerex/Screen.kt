/*
 * Holds helpers shared by the tests and StartApp. startApp must come before any MainActivity is
 * built, because the activity reads the base URL from the appshop.url property when it is
 * constructed. waitUntil moves the main looper on in small steps, so results from the network and
 * server threads get posted and run. shownRows and tapDownload both expect the rows to be laid out
 * as the list's children.
 */
package com.lornerex

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.UtilsFileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/**
 * Starts MainActivity against the server at [url], with what a device has and Robolectric
 * lacks: free storage for Aria, and utilcodex's file provider, which hands utilcodex this app.
 */
fun startApp(url: String): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // Registers 1000 blocks in total, all of them free and available, for the external files
    // folder.
    ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 1000, 1000)
    Robolectric.setupContentProvider(UtilsFileProvider::class.java)
    System.setProperty("appshop.url", url)
    // setup() runs create through resume, so the first load is already under way when this
    // returns.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the main looper, its clock moving, until [done] holds; ten seconds at most. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep gives the network and server threads real time. idleFor then runs the
        // main-thread work that falls due within those 10 ms.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}

/** Waits until a load has ended and its rows are laid out, then reads them: name, version, description. */
fun shownRows(activity: MainActivity): List<String> {
    val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
    waitUntil {
        activity.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE &&
            list.childCount == list.adapter!!.itemCount && !list.isLayoutRequested
    }
    return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
        listOf(R.id.appName, R.id.appVersion, R.id.appDescription)
            .joinToString("  ") { row.findViewById<TextView>(it).text }
    }
}

/** Taps the download button of the list's row at [index]. */
fun MainActivity.tapDownload(index: Int) = findViewById<RecyclerView>(R.id.recyclerView).getChildAt(index)
    .findViewById<View>(R.id.downloadButton).performClick()
