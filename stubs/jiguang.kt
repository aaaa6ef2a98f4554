// Stand-in for JiGuang's auth flag (cn.jiguang.api.utils; not served here): keeps what it is given.
package cn.jiguang.api.utils

import android.content.Context

object JCollectionAuth {
    var auth = false

    fun setAuth(context: Context, auth: Boolean) { this.auth = auth }
}
