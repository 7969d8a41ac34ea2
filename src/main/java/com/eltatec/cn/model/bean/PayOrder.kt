/*
 * Describes one order by its number, creation time, status code with its text, and product id.
 */
package com.eltatec.cn.model.bean

data class PayOrder(
        val createTime: String, //订单创建时间
        val orderNo: String,
        val orderStatus: Int, //订单状态
        val orderStatusStr: String, //订单状态描述
        val productId: Int,
) {
}
