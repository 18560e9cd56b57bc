/*
 * Application subclass that calls Aria.init after the parent class finishes its own onCreate.
 */
package com.lornerex

import com.arialyy.aria.core.Aria

open class BaseApp : com.sadfxg.fasg.App(0) {
    override fun onCreate() {
        super.onCreate()
        Aria.init(this)
    }
}
