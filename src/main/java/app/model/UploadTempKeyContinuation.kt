package app.model

import android.content.Context
import app.api.ApiClient

suspend fun DeepFaceModel.getUploadTempKey(fileName: String,context: Context) =
    getParams().run {
        put("fileName", fileName)
        // Always requests a private upload key; callers cannot request a public one.
        put("isPrivate", true)
    }.run { ApiClient.headApi.getHeadApi(context).uploadTempKey(buildRequestBody()) }
