/*
 * Fetches one page of game tasks from AppSettings.taskServer on a new thread and parses the JSON
 * into a GameTaskListBean. It then posts the result to the callback on the main thread.
 */
package com.gushenge.core.requests

import android.os.Handler
import android.os.Looper
import com.gushenge.core.beans.GameTaskBean
import com.gushenge.core.beans.GameTaskListBean
import com.gushenge.core.settings.AppSettings
import org.json.JSONObject
import java.net.URL

object TaskRequest {
    /** Fetches a page off the main thread and calls back on it, with null on any failure. */
    fun getGameTaskList(page: Int, callback: (GameTaskListBean?) -> Unit) {
        Thread {
            val reply = try {
                val json = JSONObject(URL("${AppSettings.taskServer}?page=$page").readText())
                val tasks = json.getJSONArray("data")
                // A missing key or wrong type in any entry throws, so one bad entry turns the
                // whole page into null.
                GameTaskListBean(MutableList(tasks.length()) {
                    tasks.getJSONObject(it).run { GameTaskBean(getInt("status"), getString("name"), getString("url")) }
                }, json.getInt("max_p"))
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { callback(reply) }
        }.start()
    }
}
