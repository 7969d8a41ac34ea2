package app.model

import android.content.Context
import app.api.ApiClient

//获取app初始化数据
suspend fun getAppInitialData(context: Context) = ApiClient.getHeadApi(context).getAppInitialData()
