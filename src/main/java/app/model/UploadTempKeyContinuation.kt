/*
 * Requests a temporary upload key for one file name, flagged private, by sending the params as a
 * request body through getHeadApi.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import app.api.uploadTempKey

suspend fun DeepFaceRepository.getUploadTempKey(fileName: String,context: Context) =
    getParams().run {
        put("fileName", fileName)
        put("isPrivate", true)
    }.run { ApiClient.getHeadApi(context).uploadTempKey(buildRequestBody()) }
