/*
 * Gathers the app's settings into one immutable value: on/off switches for each feature, two
 * nested config objects and version fields.
 */
package com.eltatec.cn.model.bean

/**
 * No field is nullable, so changing a setting means building a new instance, for example with
 * copy().
 */
data class AppConfig(

    val advertiseSwitch: Boolean,
    val auditSwitch: Boolean,
    val customServiceConfig: CustomServiceConfig,
    val extensionConfig: ExtensionConfig,
    val paySwitch: Boolean,
    val aliPaySwitch: Boolean,
    val wechatPaySwitch: Boolean,
    val idVerifySwitch: Boolean,
    val forceUpdateSwitch:Boolean,
    val hasNewVersion:Boolean,
    val currentPackageVersion:String,
    val packageDownloadUrl:String
)
