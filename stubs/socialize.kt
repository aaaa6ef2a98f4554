// Stand-in for Umeng's share SDK (com.umeng.socialize; not served here): keeps what it is given; shares nothing.
package com.umeng.socialize

import android.content.Context

object PlatformConfig {
    val set = mutableMapOf<String, String>()

    /**
     * The secret is dropped here, while Umeng's PlatformConfig.setWeixin keeps it alongside the
     * id.
     */
    fun setWeixin(id: String, secret: String) = set.put("weixin", id)
    fun setQQZone(id: String, key: String) = set.put("qq", id)
    fun setQQFileProvider(authority: String) = set.put("qqFileProvider", authority)
    fun setWXFileProvider(authority: String) = set.put("wxFileProvider", authority)
}

class UMShareConfig {
    var needAuth = false

    fun isNeedAuthOnGetUserInfo(need: Boolean) { needAuth = need }
}

object UMShareAPI {
    var appKey: String? = null
    var config: UMShareConfig? = null

    fun init(context: Context, appKey: String) { this.appKey = appKey }

    fun get(context: Context) = this

    fun setShareConfig(config: UMShareConfig) { this.config = config }
}
