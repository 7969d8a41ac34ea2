/*
 * Holds a title and a mutable selection flag, which counts in equals and hashCode.
 */
package com.eltatec.cn.model.bean

data class Sort(val title:String, var isSelect:Boolean)
