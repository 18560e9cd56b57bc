/*
 * Runs MainActivity against a local AppShopServer and reads the rows it shows. The first load
 * lists all four apps in the server's order. A search narrows the list by the trimmed key, and
 * empty text brings back everything. An empty result and an unreachable server each show their own
 * message, and retry and pull to refresh both load again. server is nullable because the failure
 * test begins with no server and starts one later on the same port.
 */
package com.lornerex

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appshop.AppShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MainActivityTest {
    private var server: AppShopServer? = null
    /**
     * Rows as shownRows joins them: name, version and description, two spaces apart, in the
     * server's appSort order.
     */
    private val all = listOf(
        "Weather Now  v2.0.1  Hourly forecast and radar",
        "Budget Book  v3.1.0  Track spending by category",
        "Notes Lite  v1.2.0  Quick notes and checklists",
        "Pixel Paint  v0.9.5  Draw and share pixel art"
    )

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun start(): MainActivity {
        server = AppShopServer()
        return startApp(server!!.url)
    }

    private fun MainActivity.search(text: String) {
        // onEditorAction with the search action reaches MainActivity's editor listener just as the
        // keyboard's search key would.
        findViewById<EditText>(R.id.searchEditText).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun MainActivity.errorShown() = findViewById<View>(R.id.errorLayout).visibility == View.VISIBLE

    private fun MainActivity.errorText() = findViewById<TextView>(R.id.errorText).text.toString()

    @Test
    fun listShowsTheServersAppsInOrderWithIcons() {
        val activity = start()
        assertEquals(all, shownRows(activity))
        assertNotNull(activity.findViewById<ImageView>(R.id.appIcon).drawable)
        assertFalse(activity.errorShown())
    }

    @Test
    fun searchSendsTheTrimmedKeyAndEmptyTextSendsNone() {
        val activity = start()
        shownRows(activity)
        // "  RADAR " is trimmed and matched without regard to case, which leaves only Weather Now,
        // the one description that holds "radar".
        activity.search("  RADAR ")
        assertEquals(listOf(all[0]), shownRows(activity))
        activity.search("")
        assertEquals(all, shownRows(activity))
    }

    @Test
    fun emptyResultSaysNoAppsFound() {
        val activity = start()
        // "chess" matches no name or description. The server answers with an empty list, so
        // no_apps_found shows, not the network error.
        activity.search("chess")
        assertEquals(emptyList<String>(), shownRows(activity))
        assertEquals(activity.getString(R.string.no_apps_found), activity.errorText())
    }

    @Test
    fun failedCallShowsTheErrorAndRetryLoadsAgain() {
        // Opening and closing a socket on port 0 yields a port that was free a moment ago, so the
        // first load fails to connect.
        val port = ServerSocket(0).use { it.localPort }
        val activity = startApp("http://127.0.0.1:$port/")
        assertEquals(emptyList<String>(), shownRows(activity))
        assertEquals(activity.getString(R.string.error_network), activity.errorText())
        // The server now takes the port that the activity's base URL already names, so the retry
        // reaches it.
        server = AppShopServer(port = port)
        activity.findViewById<View>(R.id.retryButton).performClick()
        assertEquals(all, shownRows(activity))
        assertFalse(activity.errorShown())
    }

    @Test
    fun pullToRefreshReloadsWithTheSameKeyAndEndsRefreshing() {
        val activity = start()
        activity.search("paint")
        assertEquals(listOf(all[3]), shownRows(activity))
        (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as AppAdapter).updateApps(emptyList())
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        refresh.isRefreshing = true
        // The listener is reached through the private mListener field, because setting
        // isRefreshing from code does not call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        // isRefreshing goes back to false only when the reload has finished.
        waitUntil { !refresh.isRefreshing }
        // The same single row as before the refresh, so the key "paint" was sent again.
        assertEquals(listOf(all[3]), shownRows(activity))
    }
}
