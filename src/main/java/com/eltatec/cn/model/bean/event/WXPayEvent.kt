package com.eltatec.cn.model.bean.event

/**
 * Posted on the EventBus by WXPayEntryActivity with the WeChat pay result: 0 paid, -2 not paid.
 */
class WXPayEvent(val code: Int)
