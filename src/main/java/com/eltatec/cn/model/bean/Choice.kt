/*
 * Selectable option; isSelect is mutable, so data-class equality shifts when toggled.
 */
package com.eltatec.cn.model.bean

data class Choice(val cssTag: String,
                  val label: String,
                  val value: Int,
                  var isSelect: Boolean)
