/*
 * Clears the shared params map, fills in phone and samePhone, and sends the built request body to
 * the bindPhone endpoint.
 */
package app.model

import android.content.Context
import app.api.ApiClient

suspend fun LoginModel.bindPhoneBody(
    phone: String,
    samePhone: String,
    context: Context
): Any? {
    params.clear()
    params["phone"] = phone
    params["samePhone"] = samePhone

    return ApiClient.getHeadApi(context).bindPhone(buildRequestBody())
}
