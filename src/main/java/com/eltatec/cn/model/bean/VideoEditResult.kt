/*
 * Holds a video edit outcome: nullable video and cover URLs plus status.
 */
package com.eltatec.cn.model.bean

data class VideoEditResult(
    val videoUrl: String?,
    val videoCoverUrl: String?,
    val processStatus: Int
)
