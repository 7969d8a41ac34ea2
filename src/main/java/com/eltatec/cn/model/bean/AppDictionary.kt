package com.eltatec.cn.model.bean

/**
 * Both lists hold Property1 elements; neither list is nullable, though either may be empty.
 */
data class AppDictionary(
    val property1: List<Property1>,
    val property2: List<Property1>
)
