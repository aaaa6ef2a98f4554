/*
 * Opens a task's url through an ACTION_VIEW intent, so whichever app handles that link shows it.
 */
package com.tellerel.core.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.gushenge.core.beans.GameTaskBean

object GameTaskNavigator {
    fun openGameTask(context: Context, bean: GameTaskBean) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.url)))
    }
}
