package com.tellerel.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.gushenge.core.beans.GameTaskBean
import com.tellerel.core.R

/** Written by hand for R.layout.item_gametask, whose root tag names this class for DataBindingUtil.bind. */
class GameTaskItemBinding(root: View) : ViewDataBinding(root) {
    val tvStatus: TextView = root.findViewById(R.id.tvStatus)
    private val tvName: TextView = root.findViewById(R.id.tvName)

    fun setBean(bean: GameTaskBean) {
        tvName.text = bean.name
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = GameTaskItemBinding(view)
    }
}
