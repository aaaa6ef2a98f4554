// Stand-in for Tencent's QQ SDK (com.tencent.tauth; not served here): keeps the permission flag.
package com.tencent.tauth

object Tencent {
    var permissionGranted = false

    fun setIsPermissionGranted(granted: Boolean) { permissionGranted = granted }
}
