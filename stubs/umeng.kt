// Stand-in for Umeng's common SDK (com.umeng.commonsdk): the served one fails the JVM's verifier. Keeps what it is given.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1
    var appKey: String? = null
    var channel: String? = null
    var log = false

    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String) {
        this.appKey = appKey
        this.channel = channel
    }

    fun setLogEnabled(log: Boolean) { this.log = log }
}
