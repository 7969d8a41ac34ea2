/*
 * Carries customer-service contact details: email, phone, group QR code, plus QQ and WeChat IDs
 * with QR codes.
 */
package com.eltatec.cn.model.bean

data class CustomServiceConfig(
    val email: String,
    val groupQrcode: String,
    val phone: String,
    val qqId: String,
    val qqQrcode: String,
    val wechatId: String,
    val wechatQrcode: String
)
