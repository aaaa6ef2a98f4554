// Stand-in for com.bytedance.applog (not served here): keeps what it is given; sends nothing.
package com.bytedance.applog

import android.app.Activity
import android.content.Context

class InitConfig(val appId: String, val channel: String) {
    val set = mutableMapOf<String, Any>()

    fun Q1(v: Int) = set.put("Q1", v)
    fun j1(v: Boolean) = set.put("j1", v)
    fun p1(v: Boolean) = set.put("p1", v)
    fun T0(v: Boolean) = set.put("T0", v)
    fun N0(v: Boolean) = set.put("N0", v)
    fun n1(v: Boolean) = set.put("n1", v)
    fun K0(v: String) = set.put("K0", v)
}

object AppLog {
    val set = mutableMapOf<String, Any?>()

    fun O0(v: Boolean) = set.put("O0", v)

    /**
     * Only stores its arguments, whereas the real AppLog.init starts the SDK with this config.
     */
    fun init(context: Context, config: InitConfig, activity: Activity? = null) {
        set["config"] = config
        set["activity"] = activity
    }
}
