// Stand-in for the obfuscated SDK entry n.g_2 (not served here): keeps the context it is given.
package n

import android.content.Context

object g_2 {
    var context: Context? = null

    fun j(context: Context) { this.context = context }
}
