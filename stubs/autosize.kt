// Stand-in for AndroidAutoSize's settings (me.jessyan.autosize; not served here): keeps what it is given.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    val set = mutableMapOf<String, Boolean>()

    fun setCustomFragment(v: Boolean) = apply { set["customFragment"] = v }
    fun setExcludeFontScale(v: Boolean) = apply { set["excludeFontScale"] = v }
    fun setBaseOnWidth(v: Boolean) = apply { set["baseOnWidth"] = v }

    companion object {
        private val config = AutoSizeConfig()

        fun getInstance() = config
    }
}
