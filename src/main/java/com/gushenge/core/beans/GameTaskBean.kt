package com.gushenge.core.beans

data class GameTaskBean(val status: Int, val name: String, val url: String)

/** One page of game tasks; max_p is the last page. */
class GameTaskListBean(val data: MutableList<GameTaskBean>, val max_p: Int)
