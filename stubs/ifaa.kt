// Stand-in for the obfuscated SDK entry i.f.a.a.c (not served here): keeps the Application it is given.
package i.f.a.a

import android.app.Application

object c {
    var app: Application? = null

    fun i(app: Application) { this.app = app }
}
