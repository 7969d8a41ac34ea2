/*
 * Holds a user's account, membership and profile data, pairing several numeric codes with a string
 * field.
 */
package com.eltatec.cn.model.bean

/**
 * Every property is a non-null val with no default, so construction must supply all seventeen.
 */
data class UserInfo(
    val accountSourceType: Int,
    val accountSourceTypeEnumStr: String,
    val memberExpireTime: Long,//会员过期时间
    val memberExpireTimeStr: String,
    val memberStatus: Int,
    val memberStatusStr: String,
    val nickname: String,
    val registerTime: String,
    val remainNum: Int, //剩余次数
    val sex: Int,
    val sexStr: String,
    val status: Int,
    val statusStr: String,
    val userId: String,
    val vipLevel: Int, //会员等级
    val isForeverVip: Boolean,//是否永久会员
    val avatar: String //头像
)
