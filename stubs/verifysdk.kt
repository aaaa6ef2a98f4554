// Stand-in for JiGuang's one-click login (cn.jiguang.verifysdk.api; not served here): no service answers,
// so each callback gets a failure.
package cn.jiguang.verifysdk.api

import android.content.Context

interface RequestCallback<T> {
    fun onResult(code: Int, content: T?)
}

interface PreLoginListener {
    fun onResult(code: Int, content: String?)
}

object JVerificationInterface {
    var debug = false

    fun init(context: Context, timeout: Int, callback: RequestCallback<String>) = callback.onResult(-1, "no service")

    fun setDebugMode(debug: Boolean) { this.debug = debug }

    fun preLogin(context: Context, timeout: Int, listener: PreLoginListener) = listener.onResult(-1, "no service")
}
