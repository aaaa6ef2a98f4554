/*
 * Runs the app under Robolectric against a local TaskServer and checks the task list end to end:
 * paging, status styles, the empty view, refresh, taps, view recreation and retrying a failed
 * page. It also checks appInit. Each test points AppSettings.taskServer at its own server before
 * the fragment loads. It then polls with until, so that results posted from the request thread get
 * run.
 */
package com.tellerel.core

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.gushenge.core.beans.GameTaskBean
import com.gushenge.core.settings.AppSettings
import com.tellerel.core.pager.weal.gameplay.GameplayFragment
import com.tellerel.core.pager.weal.vip.VipCentreActivity
import com.tellerel.core.utils.startup.appInit
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import taskserver.TaskServer

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Runs up to 1000 rounds with a 10 ms sleep, about ten seconds in all, and each round idles
     * the main looper to run posted callbacks.
     */
    private fun until(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun tasks(vararg status: Int) =
        JSONArray(status.mapIndexed { i, s -> JSONObject().put("status", s).put("name", "t$i").put("url", "https://t/$i") })

    private fun rev(f: GameplayFragment) = f.requireView().findViewById<RecyclerView>(R.id.rev)
    private fun adapter(f: GameplayFragment) = rev(f).adapter as BaseQuickAdapter<GameTaskBean, *>
    private fun beans(f: GameplayFragment) = adapter(f).data
    private fun ended(f: GameplayFragment) = adapter(f).loadMoreModule.loadMoreStatus == LoadMoreStatus.End
    private fun text(f: GameplayFragment, row: Int, id: Int) =
        rev(f).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id)

    /** Starts the app from its launcher against [server]; waits until [settled]. */
    private fun start(server: TaskServer, settled: (GameplayFragment) -> Boolean = ::ended): GameplayFragment {
        // Set before the activity is built, so the first request reaches this server.
        AppSettings.taskServer = server.url
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return (activity.supportFragmentManager.fragments[0] as GameplayFragment).also { f -> until { settled(f) } }
    }

    /** The start: pages 1 and 2 (load more), each status styled, load more ended at max_p. */
    @Test
    fun start() {
        val f = start(TaskServer())
        val style = listOf("报名" to "#FF7D1F", "进行中" to "#CCCCCC", "领奖" to "#29C571", "已领取" to "#CCCCCC")
        // tasks.json is expected to hold five tasks; at pageSize 3, max_p is (5+2)/3 = 2, so load
        // more adds page 2's two tasks.
        assertEquals(listOf(0, 1, 2, 3, 0), beans(f).map { it.status })
        beans(f).forEachIndexed { i, bean ->
            val (name, status) = text(f, i, R.id.tvName) to text(f, i, R.id.tvStatus)
            println("${name.text}  [${status.text}]")
            assertEquals(bean.name, name.text)
            val (label, colour) = style[bean.status]
            // Label and colour come from style, looked up by status, and only the even statuses 0
            // and 2 stay enabled.
            assertEquals(listOf(label, Color.parseColor(colour), bean.status % 2 == 0), listOf(status.text, status.currentTextColor, status.isEnabled))
        }
    }

    @Test
    fun appInitOnApplicationAndActivity() {
        val app = RuntimeEnvironment.getApplication()
        // Fixes ANDROID_ID, which appInit is expected to copy into AppSettings.deviceId.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")
        val codes = mutableListOf<Int>()
        app.appInit { codes += it }
        Robolectric.buildActivity(Activity::class.java).setup().get().appInit { codes += it }
        assertEquals(listOf(0, 0) to "a1b2", codes to AppSettings.deviceId)
        // single() throws unless exactly one shortcut exists after both appInit calls.
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals("test_add" to "会员特权", shortcut.id to shortcut.shortLabel)
        app.startActivity(shortcut.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        assertEquals(VipCentreActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyReplyShowsEmptyView() {
        // No tasks gives empty data and max_p (0+2)/3 = 0, so the test waits on the empty view's
        // text.
        start(TaskServer(tasks())) { ((rev(it).getChildAt(0) as? ViewGroup)?.getChildAt(0) as? TextView)?.text == "暂无任务" }
    }

    @Test
    fun refreshReplacesListAndNullLeavesIt() {
        val tasks = tasks(0, 1, 2, 3)
        val server = TaskServer(tasks)
        val f = start(server)
        val swipe = f.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
        // Setting isRefreshing from code does not call the listener, so the private mListener is
        // fired directly.
        val refresh = {
            swipe.isRefreshing = true
            ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
            until { !swipe.isRefreshing && ended(f) }
        }
        // The server reads this same JSONArray on each request, so the next refresh sees the
        // rename.
        tasks.getJSONObject(0).put("name", "new")
        refresh()
        assertEquals(4, beans(f).size)
        // With the server stopped, TaskRequest passes null, and the list must keep its four beans.
        server.stop()
        refresh()
        assertEquals(listOf("new", "t1", "t2", "t3"), beans(f).map { it.name })
    }

    @Test
    fun tapOpensTaskCacheEmptiesOnDestroyViewAndNewViewLoadsFromPage1() {
        val f = start(TaskServer(tasks(2, 0, 0, 0)))
        (text(f, 0, R.id.tvName).parent as ViewGroup).performClick()
        val intent = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://t/0", intent.action to intent.dataString)
        // findCachedView is expected to hold the RecyclerView until detach destroys the view.
        assertSame(rev(f), f.findCachedView(R.id.rev))
        f.parentFragmentManager.beginTransaction().detach(f).commitNow()
        assertNull(f.findCachedView(R.id.rev))
        // Five tasks at pageSize 3 span two pages, so reaching size 5 shows that the new view
        // loaded from page 1.
        AppSettings.taskServer = TaskServer(tasks(0, 0, 0, 0, 0)).url
        f.parentFragmentManager.beginTransaction().attach(f).commitNow()
        until { beans(f).size == 5 }
    }

    @Test
    fun loadMoreFailsOnPageThatDoesNotParseAndRetriesIt() {
        // The fourth entry is empty, so page 2 fails to parse and TaskRequest returns null, which
        // the test expects to show as Fail.
        val tasks = tasks(0, 1, 2).put(JSONObject())
        val f = start(TaskServer(tasks)) { adapter(it).loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        // The first task replaces the bad entry, so the retried page 2 parses and the list holds
        // four beans.
        tasks.put(3, tasks.get(0))
        adapter(f).loadMoreModule.loadMoreToLoading()
        until { ended(f) }
        assertEquals(4, beans(f).size)
    }
}
