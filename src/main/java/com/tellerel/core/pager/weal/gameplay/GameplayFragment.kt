/*
 * Shows a paged list of game tasks in a RecyclerView with pull-to-refresh and load-more, and opens
 * a task when its row is tapped. onCreateView stores the binding in db, then onViewCreated calls
 * setupRecycler, which needs db to be set already. The first load, refresh and load-more all
 * request pages through TaskRequest and share the page counter. GameTaskAdapter sets each row's
 * tvStatus button from the task status. A lazily created view cache is emptied in onDestroyView.
 */
package com.tellerel.core.pager.weal.gameplay

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gushenge.core.base.fragment.BaseFragment
import com.gushenge.core.beans.GameTaskBean
import com.gushenge.core.requests.TaskRequest
import com.tellerel.core.R
import com.tellerel.core.databinding.FragmentGameplayBinding
import com.tellerel.core.databinding.GameTaskItemBinding
import com.tellerel.core.navigation.GameTaskNavigator

class GameplayFragment : BaseFragment() {
    /**
     * Set only in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var db: FragmentGameplayBinding
    private val adapter = GameTaskAdapter()
    /**
     * Highest page shown in the adapter. Refresh and the first load reset it to 1, and load-more
     * raises it before the request and lowers it again on a null reply.
     */
    private var page = 1

    private fun setupRecycler() {
        db.rev.layoutManager = LinearLayoutManager(requireContext())
        db.rev.adapter = adapter
        adapter.setEmptyView(R.layout.empty)
        db.swipe.setOnRefreshListener {
            // Refresh always asks for page 1 and replaces the list. A null reply only stops the
            // spinner, so the old rows and page stay.
            TaskRequest.getGameTaskList(1) { t ->
                db.swipe.isRefreshing = false
                if (t != null) {
                    page = 1
                    adapter.setNewInstance(t.data)
                    adapter.loadMoreModule.loadMoreComplete()
                    // max_p comes from the reply. With max_p = 1 the first page is also the last,
                    // so loadMoreEnd(true) runs at once.
                    if (page >= t.max_p) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
        }
        // The first load is handled the same way as a refresh, but there is no swipe indicator to
        // clear.
        TaskRequest.getGameTaskList(1) { t ->
            if (t != null) {
                page = 1
                adapter.setNewInstance(t.data)
                adapter.loadMoreModule.loadMoreComplete()
                if (page >= t.max_p) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Example: with page 2 and max_p 3, page becomes 3, the rows are appended, and 3
                // >= 3 calls loadMoreEnd(true), so no further loads run. If the reply is null,
                // page drops back to 2 and loadMoreFail lets the same page be retried.
                page++
                TaskRequest.getGameTaskList(page) { t ->
                    if (t != null) {
                        adapter.addData(t.data)
                        adapter.loadMoreModule.loadMoreComplete()
                        if (page >= t.max_p) {
                            adapter.loadMoreModule.loadMoreEnd(true)
                        }
                    } else {
                        page--
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        })
        adapter.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Here adapter is the callback parameter, which shadows the field; its raw data is
                // cast back to GameTaskBean.
                GameTaskNavigator.openGameTask(requireContext(), adapter.data[position] as GameTaskBean)
            }
        })

        // Only fires for child views registered through addChildClickViewIds, which here is
        // tvStatus alone.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as GameTaskBean

            when (view.id) {
                R.id.tvStatus -> {
                    when (bean.status) {

                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with no parent and keeps the binding in db before returning its root view.
        return FragmentGameplayBinding.inflate(inflater).apply { db = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    private class GameTaskAdapter :
        BaseQuickAdapter<GameTaskBean, BaseDataBindingHolder<GameTaskItemBinding>>(R.layout.item_gametask),
        LoadMoreModule {

        init {
            // Without this registration, taps on tvStatus would never reach the child click
            // listener.
            addChildClickViewIds(R.id.tvStatus)
        }

        override fun convert(holder: BaseDataBindingHolder<GameTaskItemBinding>, item: GameTaskBean) {
            // When the holder has no data binding, the row is left unbound.
            val binding = holder.dataBinding
            if (binding != null) {
                binding.setBean(item)

                // Status 0 (sign up) and 2 (claim reward) give an enabled coloured button. Status
                // 1 (in progress) and 3 (claimed) give a disabled grey one. Any other value leaves
                // tvStatus as the recycled holder last set it.
                when (item.status) {
                    0 /* 报名 */-> {
                        binding.tvStatus.text = "报名"
                        binding.tvStatus.setTextColor(Color.parseColor("#FF7D1F"))
                        binding.tvStatus.setBackgroundResource(R.drawable.bg_14dp_gametask_baoming)
                        binding.tvStatus.isEnabled = true
                    }
                    1 /* 进行中 */-> {
                        binding.tvStatus.text = "进行中"
                        binding.tvStatus.setTextColor(Color.parseColor("#CCCCCC"))
                        binding.tvStatus.setBackgroundResource(R.drawable.bg_14dp_daily_yes)
                        binding.tvStatus.isEnabled = false
                    }

                    2 /* 领奖 */-> {
                        binding.tvStatus.text = "领奖"
                        binding.tvStatus.setTextColor(Color.parseColor("#29C571"))
                        binding.tvStatus.setBackgroundResource(R.drawable.bg_14dp_gametask_lingjiang)
                        binding.tvStatus.isEnabled = true
                    }

                    3 /* 已领取 */-> {
                        binding.tvStatus.text = "已领取"
                        binding.tvStatus.setTextColor(Color.parseColor("#CCCCCC"))
                        binding.tvStatus.setBackgroundResource(R.drawable.bg_14dp_daily_yes)
                        binding.tvStatus.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Stays null until findCachedView first runs.
     */
    private var viewCache: HashMap<Int, View>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns the cached view, or else looks the view up in getView() and caches it. It returns
     * null when the fragment has no view or the id is not found, and such misses are not cached.
     */
    fun findCachedView(id: Int): View? {
        val cache =
            viewCache ?: HashMap<Int, View>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            cache.put(id, view)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache keeps views from the destroyed hierarchy from being returned after
        // the view is recreated.
        clearViewCache()
    }

}
