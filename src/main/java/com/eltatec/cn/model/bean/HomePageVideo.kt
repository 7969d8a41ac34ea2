package com.eltatec.cn.model.bean

import java.io.Serializable

/**
 * One video of the home page feed; passed to VideoFragment in its arguments, so Serializable.
 */
data class HomePageVideo(
    val downloadNum: Int,
    val height: Int,
    val markNum: Int,
    val transferNum: Int,
    val videoCoverUrl: String,
    val videoId: Int,
    val videoUrl: String,
    val width: Int,
    val isMarked: Boolean
) : Serializable
