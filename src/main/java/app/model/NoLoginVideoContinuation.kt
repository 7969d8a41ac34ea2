/*
 * Fetches the free video list through getHeadApi; the result may be null.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.HomePageVideo

suspend fun getNoLoginVideo(context: Context): List<HomePageVideo>? =  ApiClient.getHeadApi(context).getFreeVideos()
