package com.eltatec.cn.model.bean

/**
 * Both lists hold DictionaryItem elements; neither list is nullable, though either may be empty.
 */
data class AppDictionary(
    val property1: List<DictionaryItem>,
    val property2: List<DictionaryItem>
)
