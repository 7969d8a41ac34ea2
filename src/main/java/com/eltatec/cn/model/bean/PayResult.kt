/*
 * Reads the three Alipay result keys from the map once, at construction. A null map or a missing
 * key leaves that property null, and toString then prints null inside its braces.
 */
package com.eltatec.cn.model.bean

/**
 * The result map of an Alipay payment: resultStatus "9000" means paid.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
