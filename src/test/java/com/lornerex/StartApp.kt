package com.lornerex

import appshop.AppShopServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start, not a test: it does the host's part and no more. It starts the stand-in AppShop
 * server, points the app at it through appshop.url, has Robolectric create BaseApp and
 * MainActivity as the manifest names them, and prints the rows that the screen shows. Surefire's
 * default names leave it out of the test run; the README runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StartApp {
    @Test
    fun start() {
        val server = AppShopServer()
        System.setProperty("appshop.url", server.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shownRows(activity).forEach(::println)
        server.stop()
    }
}
