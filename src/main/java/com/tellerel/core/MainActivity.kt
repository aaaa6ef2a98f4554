package com.tellerel.core

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tellerel.core.pager.weal.gameplay.GameplayFragment
import com.tellerel.core.utils.startup.appInit

/** The launcher: sets up the SDKs, then shows the game tasks. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appInit {
            if (it == 0) {
                supportFragmentManager.beginTransaction().replace(android.R.id.content, GameplayFragment()).commit()
            }
        }
    }
}
