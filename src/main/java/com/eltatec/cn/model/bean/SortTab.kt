/*
 * Identifies a tab by parent and tab ids; changing isSelect alters equality and hashCode.
 */
package com.eltatec.cn.model.bean

data class SortTab(val parentId: Int, val tabId: Int, val tabName: String, var isSelect: Boolean)
