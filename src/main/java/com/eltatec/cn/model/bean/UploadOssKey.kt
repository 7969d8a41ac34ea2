/*
 * Carries temporary credentials, session token, bucket, region and object key for one upload.
 */
package com.eltatec.cn.model.bean

data class UploadOssKey(
    val tmpSecretId: String,
    val tmpSecretKey: String,
    val sessionToken: String,
    val bucketName: String,
    val key: String,
    val region: String,
)
