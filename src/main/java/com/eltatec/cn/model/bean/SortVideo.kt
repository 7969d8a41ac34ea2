/*
 * Holds one page of video rows plus an overall total.
 */
package com.eltatec.cn.model.bean

data class SortVideo(
    val rows: List<Row>,
    val total: Int
) {
    /**
     * Each Row is inner, so it needs an enclosing SortVideo, and compares by identity.
     */
    inner class Row(
        val downloadNum: Int,
        val height: Int,
        val markNum: Int,
        val transferNum: Int,
        val videoCoverUrl: String,
        val videoId: Int,
        val videoUrl: String,
        val width: Int
    )
}
