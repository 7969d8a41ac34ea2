/*
 * Marks or unmarks a video through the head API.
 */
package app.model

import android.content.Context
import app.api.ApiClient

/**
 * 收藏/取消
 */
suspend fun LazyRepository.collectVideo(videoId: Int, isMarked: Boolean, context: Context): Any? {
    // Clears the shared params so stale fields stay out of this body.
    params.clear()
    params.put("objectId", videoId)
    params.put("isMarked", isMarked)
    return ApiClient.getHeadApi(context).markVideo(buildRequestBody())
}
