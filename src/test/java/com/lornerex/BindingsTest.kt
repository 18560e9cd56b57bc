/*
 * Checks the three generated view bindings. Inflating each one yields every view its layout
 * declares, and the item binding attaches its root to a given parent. Calling bind on a tree that
 * lacks a required view throws, and the message names that view's id.
 */
package com.lornerex

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lornerex.databinding.ActivityMainBinding
import com.lornerex.databinding.ItemAppBinding
import com.lornerex.databinding.XpopupAppUpdateBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * The activity is only created, not set up, because inflation needs nothing but its themed
     * context.
     */
    private val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).create().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun eachBindingInflatesItsLayoutWithEveryView() {
        val main = ActivityMainBinding.inflate(inflater)
        listOf(main.errorLayout, main.errorText, main.progressBar, main.recyclerView, main.retryButton,
            main.searchCard, main.searchEditText, main.swipeRefreshLayout).forEach(::assertNotNull)
        // attachToParent is true, so the row is added to the FrameLayout; the assertion below
        // finds it there as the first child.
        val item = ItemAppBinding.inflate(inflater, FrameLayout(activity), true)
        listOf(item.appDescription, item.appIcon, item.appName, item.appVersion, item.downloadButton).forEach(::assertNotNull)
        assertEquals(item.root, (item.root.parent as FrameLayout).getChildAt(0))
        val popup = XpopupAppUpdateBinding.inflate(inflater)
        listOf(popup.pupName, popup.pupProgressBar).forEach(::assertNotNull)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val main = ActivityMainBinding.inflate(inflater)
        // errorLayout is a direct child of the root, so removing it from the root is enough to
        // make bind fail on it.
        main.root.removeView(main.errorLayout)
        val error = runCatching { ActivityMainBinding.bind(main.root) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.lornerex:id/errorLayout", error?.message)
        val item = ItemAppBinding.inflate(inflater)
        (item.appIcon.parent as android.view.ViewGroup).removeView(item.appIcon)
        val itemError = runCatching { ItemAppBinding.bind(item.root) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.lornerex:id/appIcon", itemError?.message)
        // An empty FrameLayout holds none of the popup's views, and the expected message names
        // pupName.
        val popupError = runCatching { XpopupAppUpdateBinding.bind(FrameLayout(activity)) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.lornerex:id/pupName", popupError?.message)
    }
}
