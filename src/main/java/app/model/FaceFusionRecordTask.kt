/*
 * Starts a face fusion job: the video and image URLs go into the model's parameters, whose built
 * body is posted, returning a FaceTask.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.FaceTask

/**
 * 合成面
 */
suspend fun createFaceFusionTask(
    deepFaceModel: DeepFaceRepository,
    videoUrl: String,
    imgUrl: String,
    context: Context
): FaceTask {
    deepFaceModel.params["videoUrl"] = videoUrl
    deepFaceModel.params["imgUrl"] = imgUrl
    return ApiClient.getHeadApi(context)
        .faceFusion(deepFaceModel.buildRequestBody())
}
