package com.eltatec.cn.model.bean

/**
 * A child tab of an AppTab; no member is read by the app.
 */
data class Children(
    val parentId: Int,
    val tabId: Int,
    val tabName: String
)
