package com.eltatec.cn.model.bean

/**
 * The fields of a WeChat PayReq; the client sets packageValue "Sign=WXPay" itself.
 */
data class WechatOrder(
    val appId: String,
    val nonceStr: String,
    val prepayId: String,
    val timeStamp: String,
    val partnerId: String,
    val sign: String
)
