/*
 * Inflates the gameplay layout and exposes its SwipeRefreshLayout root, as both root and swipe,
 * and its RecyclerView rev.
 */
package com.tellerel.core.databinding

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tellerel.core.R

/** Written by hand for R.layout.fragment_gameplay, as no data-binding compiler runs here. */
class FragmentGameplayBinding(val root: SwipeRefreshLayout) {
    val swipe = root
    val rev: RecyclerView = root.findViewById(R.id.rev)

    companion object {
        // No parent is passed, and the cast throws unless the layout root is a SwipeRefreshLayout.
        fun inflate(inflater: LayoutInflater) =
            FragmentGameplayBinding(inflater.inflate(R.layout.fragment_gameplay, null) as SwipeRefreshLayout)
    }
}
