/*
 * Holds whether a check passed, with an error message string alongside it.
 */
package com.eltatec.cn.model.bean

data class CheckIdResult(
    val errorMsg: String,
    val isValid: Boolean
)
