// Stand-in for the obfuscated com.shuyu.gsyvideoplayer.l entries (not served here): e_2 keeps the class it is given.
package com.shuyu.gsyvideoplayer.l

open class d_2

object e_2 {
    var type: Class<*>? = null

    fun b(type: Class<*>) { this.type = type }
}
