/*
 * Holds one immutable entry pairing a label and CSS tag with an integer value.
 */
package com.eltatec.cn.model.bean

data class DictionaryItem(val cssTag: String, val label: String, val value: Int)
