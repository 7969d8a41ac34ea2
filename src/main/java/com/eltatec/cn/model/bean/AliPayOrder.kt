/*
 * Holds an order number together with a body string; both are non-null and immutable.
 */
package com.eltatec.cn.model.bean

data class AliPayOrder(
    val body: String,
    val orderNo: String
)
