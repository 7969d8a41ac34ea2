/*
 * Pairs a jwt string with a UserInfo value in one immutable object.
 */
package com.eltatec.cn.model.bean

data class Login(
        val jwt: String,
        val userInfo: UserInfo
)
