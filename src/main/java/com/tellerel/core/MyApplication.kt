/*
 * Stores the application instance in GlobalContext at startup, so code without a Context can reach
 * one.
 */
package com.tellerel.core

import android.app.Application
import com.gushenge.core.GlobalContext

class MyApplication : Application() {
    companion object {
        const val WX_APP_ID = "YOUR_WEIXIN_APP_ID"
        const val QQ_APP_KEY = "YOUR_QQ_APP_ID"
    }

    override fun onCreate() {
        super.onCreate()
        GlobalContext.context = this
    }
}
