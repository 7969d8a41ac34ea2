/*
 * Describes one VIP benefit; count defaults to zero when omitted.
 */
package com.eltatec.cn.model.bean

data class VipEquity(val icon:Int,
                     val title:String,
                     val content:String,
                     val count:Int = 0)
