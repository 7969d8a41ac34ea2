/*
 * Holds two Tencent secret ID and key pairs, one for voice combine and one for voice recognition.
 */
package com.eltatec.cn.model.bean

data class ExtensionConfig(
    val tencentVoiceCombineSecretId: String,
    val tencentVoiceCombineSecretKey: String,
    val tencentVoiceRecognitionSecretId: String,
    val tencentVoiceRecognitionSecretKey: String
)
