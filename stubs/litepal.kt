// Stand-in for LitePal (org.litepal; not served here): keeps the context; no table is used.
package org.litepal

import android.content.Context

object LitePal {
    var context: Context? = null

    fun initialize(context: Context) { this.context = context }
}
