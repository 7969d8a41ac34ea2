/*
 * Describes a tab by its id, name and parent id, plus a list of Children.
 */
package com.eltatec.cn.model.bean

data class AppTab(
    val children: List<Children>,
    val parentId: Int,
    val tabId: Int,
    val tabName: String
)
