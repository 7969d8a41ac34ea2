/*
 * Bundles a config, a dictionary and a tab list into one immutable value.
 */
package com.eltatec.cn.model.bean

data class AppInitInfo(
    val appConfig: AppConfig,
    val appDictionary: AppDictionary,
    val appTabs: List<AppTab>
)
