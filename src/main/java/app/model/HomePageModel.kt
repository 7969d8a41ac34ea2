/*
 * Fetches random videos from the head API and appends each result to a lazily created list. After
 * the first video arrives, one more request starts at once, so a second video is on hand.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import ralleRia.UserInfo2
import com.eltatec.cn.model.bean.HomePageVideo

class HomePageModel : BaseRepository() {

    val videoList: MutableList<HomePageVideo> by lazy { arrayListOf() }

    fun getVideo(context: Context, onComplete: (HomePageVideo) -> Unit, onError: (Throwable) -> Unit) {
        launch({
            ApiClient.getHeadApi(context)
                .getRandomVideo()
        }, onComplete = { result ->
            videoList.add(result)
            // After the first video arrives, prefetch one more
            if (videoList.size == 1) {
                // Only one extra fetch happens, because the list holds two items once the second
                // result is added.
                getVideo(context, onComplete, onError)
            }
            onComplete(result)

        }, onError = { err ->
            if ("用户会员已过期" == err.localizedMessage) {
                // On that exact error message, a non-member with exactly five videos gets the
                // first video appended again.
                if (UserInfo2.INSTANCE.memberStatus != 1 && videoList.size == 5) {
                    videoList.add(videoList[0])
                }
            }
            onError(err)

        })
    }


}
