package com.gushenge.core

import android.content.Context

/** The application context, set by the app's Application. */
object GlobalContext {
    lateinit var context: Context

    fun get() = context
}
