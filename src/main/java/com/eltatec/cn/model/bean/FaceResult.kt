/*
 * Immutable record of integer progress, received_at and finished_at fields, plus cvidode and a
 * video URL.
 */
package com.eltatec.cn.model.bean

data class FaceResult (
    val progress: Int,
    val received_at: Int,
    val finished_at: Int,
    val cvidode: String,
    val video_url: String
        )
