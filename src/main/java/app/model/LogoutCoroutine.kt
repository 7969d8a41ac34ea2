/*
 * Calls the head API's logout endpoint and returns its untyped result unchanged.
 */
package app.model

import android.content.Context
import app.api.ApiClient

class LogoutCoroutine(private val context: Context) {
    suspend operator fun invoke(): Any? {
        return ApiClient.getHeadApi(context).logout()
    }
}
