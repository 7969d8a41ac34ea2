/*
 * Puts contact, feedbackType 2 and the feedback text into the params from getParams, then sends
 * the built request body through getHeadApi.
 */
package app.model

import android.content.Context
import app.api.ApiClient

//添加用户反馈
suspend fun FeedbackModel.addUserFeedback(contact: String,feedbackContent: String,context: Context)=
    getParams().run {
        put("contact",contact)
        put("feedbackType",2)
        put("feedbackContent",feedbackContent)
    }.run {
        ApiClient.getHeadApi(context).addUserFeedback(buildRequestBody())
    }
