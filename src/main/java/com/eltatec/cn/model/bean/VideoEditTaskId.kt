/*
 * Wraps the integer task id of a video edit.
 */
package com.eltatec.cn.model.bean

data class VideoEditTaskId(
    val taskId: Int
)
