// Stand-in for androidx.databinding's runtime (not served here): what BRVAH's data-binding holder calls.
package androidx.databinding

import android.view.View

abstract class ViewDataBinding(val root: View) {
    init {
        root.tag = this
    }
}

object DataBindingUtil {
    /** Binds a layout whose root tag names its binding class, through that class's static bind(View). */
    @JvmStatic
    fun <T : ViewDataBinding> bind(view: View): T? = view.tag as? T
        ?: (view.tag as? String)?.let { Class.forName(it).getMethod("bind", View::class.java).invoke(null, view) as T }
}
