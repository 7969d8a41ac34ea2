/*
 * Sends account requests for login, SMS code, profile, ID check and account cancellation, and
 * copies login results into the shared UserInfo2.INSTANCE object. Methods that send a body clear
 * the inherited params map, fill it, then call buildRequestBody, so the order clear, fill, build
 * must hold. getUserInfo runs its fetch through the inherited launch and reports back by callback.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import ralleRia.UserInfo2
import com.eltatec.cn.model.bean.CheckIdResult
import com.eltatec.cn.model.bean.UserInfo

class LoginModel : BaseRepository() {

    fun saveLoginState(status: Int, login: Boolean) {
        with(UserInfo2.INSTANCE) {
            memberStatus = status
            isLogin = login
        }
    }

    suspend fun getCode(phone: String, context: Context) {
        // Clearing first keeps keys left from an earlier request out of this body.
        params.clear()
        params["phoneNumber"] = phone
        ApiClient.getHeadApi(context).getSmsCode(buildRequestBody())
    }

    fun getUserInfo(
        context: Context,
        onComplete: (userInfo: UserInfo) -> Unit,
        onError: (Throwable) -> Unit
    ) = launch({ ApiClient.getHeadApi(context).getUserInfo() }, onError) {
        with(UserInfo2.INSTANCE) {
            nickname = it.nickname
            remainNum = it.remainNum
            // The login flag is set only after a successful fetch, together with the member status
            // the server returned.
            saveLoginState(it.memberStatus, true)
            onComplete.invoke(it)
        }
    }

    suspend fun idCardValidation(name: String, idCardNo: String, context: Context): CheckIdResult {
        params.clear()
        params["name"] = name
        params["idCardNo"] = idCardNo
        return ApiClient.getHeadApi(context).validateIdCard(buildRequestBody())
    }

    suspend fun logOff(context: Context) {
        ApiClient.getHeadApi(context).cancelAccount()
    }


}
