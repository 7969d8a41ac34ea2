/*
 * Groups selectable Choice items under a tag key and name; showAll stays mutable.
 */
package com.eltatec.cn.model.bean

data class VideoTags(
    val choiceList: List<Choice>, //choiceList 列表里的数据是可以选择的
    val tagKey: String,
    val tagName: String,//分组名称
    var showAll:Boolean
)
