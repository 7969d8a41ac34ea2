package com.eltatec.cn.model.bean.event

/**
 * Posted on the EventBus when the login state changes: 0 logged in, 1 logged out.
 */
class LoginStateEvent(val state: Int)
