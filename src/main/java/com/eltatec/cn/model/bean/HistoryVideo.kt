/*
 * Holds a list of video records plus a total count.
 */
package com.eltatec.cn.model.bean

data class HistoryVideo(
    val rows: List<Row>,
    val total: Int
) {
    /**
     * As an inner class, Row can only be built from a HistoryVideo instance, whose reference it
     * keeps.
     */
    inner class Row(
        val generateStartTime: Int,
        val height: Int,
        val predictGenerateEndTime: Int,
        val recordId: Int,
        val videoId: Int,
        val taskStatus: Int,
        val taskStatusStr: String,
        val videoCoverUrl: String,
        val videoUrl: String,
        val width: Int,
        val generateDescription: String
    )
}
