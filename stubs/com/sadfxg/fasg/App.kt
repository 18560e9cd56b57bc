package com.sadfxg.fasg

import android.app.Application

/**
 * Stand-in for com.sadfxg.fasg.App, the parent of BaseApp, which no registry serves: a plain
 * Application that takes the Int that BaseApp passes, since what the real class does is unknown.
 */
open class App(@Suppress("UNUSED_PARAMETER") flag: Int) : Application()
