/*
 * Fetches the result of a face fusion job: the task id goes under the "id" parameter before the
 * request body is built.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.FaceResult

suspend fun queryFaceFusionResult(
    deepFaceModel: DeepFaceRepository,
    taskId: String,
    context: Context
): FaceResult {
    deepFaceModel.params["id"] = taskId
    return ApiClient.getHeadApi(context)
        .getFaceFusionResult(deepFaceModel.buildRequestBody())
}
