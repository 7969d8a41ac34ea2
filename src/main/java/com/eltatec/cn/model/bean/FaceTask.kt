/*
 * Wraps one task identifier string; data-class equality compares only that id.
 */
package com.eltatec.cn.model.bean

data class FaceTask(val taskId: String)
