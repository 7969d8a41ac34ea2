/*
 * Declares the app's Retrofit endpoints as Kotlin suspend functions. Each method takes a trailing
 * Continuation that receives the decoded response, and returns Object so it can either hand back
 * the result directly or signal suspension to the coroutine machinery. Every call is an HTTP POST
 * to a path resolved against the Retrofit instance's base URL. Request payloads arrive as prebuilt
 * okhttp3 RequestBody objects, so callers serialize them before the call. Methods typed
 * Continuation<Object> leave the response body untyped, and list endpoints decode into a List of
 * the model bean.
 */
package app.api;

import com.eltatec.cn.model.bean.AliPayOrder;
import com.eltatec.cn.model.bean.AppInitInfo;
import com.eltatec.cn.model.bean.CheckIdResult;
import com.eltatec.cn.model.bean.FaceResult;
import com.eltatec.cn.model.bean.FaceTask;
import com.eltatec.cn.model.bean.HistoryVideo;
import com.eltatec.cn.model.bean.HomePageVideo;
import com.eltatec.cn.model.bean.Login;
import com.eltatec.cn.model.bean.PayOrder;
import com.eltatec.cn.model.bean.ProductInfo;
import com.eltatec.cn.model.bean.SortTab;
import com.eltatec.cn.model.bean.SortVideo;
import com.eltatec.cn.model.bean.UploadOssKey;
import com.eltatec.cn.model.bean.UserInfo;
import com.eltatec.cn.model.bean.VideoEditResult;
import com.eltatec.cn.model.bean.VideoEditTaskId;
import com.eltatec.cn.model.bean.VideoTags;
import com.eltatec.cn.model.bean.WechatOrder;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

/**
 * 全系统API
 */
public interface ApiService {

    // ==================== 首页 ====================

    @POST("apps/danceShow/video/random")
    Object getRandomVideo(Continuation<? super HomePageVideo> continuation);

    /**
     * Same bodiless form as getRandomVideo, but it decodes a list rather than a single
     * HomePageVideo.
     */
    @POST("apps/danceShow/public/video/free")
    Object getFreeVideos(Continuation<? super List<HomePageVideo>> continuation);

    // ==================== 认证 ====================

    @POST("user/public/loginByWechat")
    Object loginByWechat(@Body RequestBody body,
                         Continuation<? super Login> continuation);

    /**
     * Both login routes decode into the same Login bean, so the result can be handled identically
     * whichever method produced it.
     */
    @POST("user/public/loginBySMS")
    Object loginBySms(@Body RequestBody body,
                      Continuation<? super Login> continuation);

    /**
     * Sends no body, and the Continuation<Object> means the caller receives whatever the converter
     * yields, with no bean type.
     */
    @POST("user/logout")
    Object logout(Continuation<Object> continuation);

    @POST("user/cancelAccount")
    Object cancelAccount(Continuation<Object> continuation);

    /**
     * Like logout, the result is untyped, so success can only be judged from the call completing
     * without an exception.
     */
    @POST("public/getSmsCode")
    Object getSmsCode(@Body RequestBody body,
                      Continuation<Object> continuation);

    // ==================== 用户 ====================

    @POST("user/getUserInfo")
    Object getUserInfo(Continuation<? super UserInfo> continuation);

    @POST("public/getAppInitialData")
    Object getAppInitialData(Continuation<? super AppInitInfo> continuation);

    @POST("user/bindPhone")
    Object bindPhone(@Body RequestBody body,
                     Continuation<Object> continuation);

    // ==================== 支付 ====================

    @POST("order/createPreOrder")
    Object createPreOrder(@Body RequestBody body,
                          Continuation<? super PayOrder> continuation);

    /**
     * The two payment routes take the same kind of argument, a RequestBody, but decode into
     * different beans, WechatOrder and AliPayOrder.
     */
    @POST("order/wechat/payOrder")
    Object payByWechat(@Body RequestBody body,
                       Continuation<? super WechatOrder> continuation);

    @POST("order/alipay/payOrder")
    Object payByAlipay(@Body RequestBody body,
                       Continuation<? super AliPayOrder> continuation);

    /**
     * orderNo is substituted into the {orderNo} path segment. Retrofit URL-encodes it because the
     * annotation does not mark it encoded, and it throws if the value is null.
     */
    @POST("order/{orderNo}/result")
    Object getOrderResult(@Path("orderNo") String orderNo, Continuation<Object> continuation);

    // ==================== 产品列表 ====================

    @POST("public/getAppProductList")
    Object getAppProductList(Continuation<? super List<ProductInfo>> continuation);

    // ==================== 验证 ====================

    @POST("basic/idCardValidation")
    Object validateIdCard(@Body RequestBody body,
                          Continuation<? super CheckIdResult> continuation);

    /**
     * Untyped result, as with the other routes that return Continuation<Object>.
     */
    @POST("public/addUserFeedback")
    Object addUserFeedback(@Body RequestBody body,
                           Continuation<Object> continuation);

    @POST("public/getUploadTempKey")
    Object getUploadTempKey(@Body RequestBody body,
                            Continuation<? super UploadOssKey> continuation);

    // ==================== 推广 ====================

    @POST("promote/douyin/public/reportActivate")
    Object reportActivate(@Body RequestBody body,
                          Continuation<Object> continuation);

    // ==================== DanceShow - Tab & 列表 ====================

    @POST("apps/danceShow/public/getTabList")
    Object getTabList(Continuation<? super List<SortTab>> continuation);

    /**
     * Unlike getTabList, this list route takes a body and decodes a single SortVideo object rather
     * than a List.
     */
    @POST("apps/danceShow/public/column/video/list")
    Object getColumnVideoList(@Body RequestBody body,
                              Continuation<? super SortVideo> continuation);

    // ==================== DanceShow - 生成 ====================

    @POST("apps/danceShow/video/generate")
    Object generateVideo(@Body RequestBody body,
                         Continuation<? super HistoryVideo.Row> continuation);

    /**
     * generateVideo decodes a single HistoryVideo.Row, while this route decodes the enclosing
     * HistoryVideo, so a newly generated entry and the full list share one model.
     */
    @POST("apps/danceShow/video/generate/list")
    Object getGeneratedVideoList(@Body RequestBody body,
                                 Continuation<? super HistoryVideo> continuation);

    /**
     * Untyped result; the request body alone identifies what the server removes.
     */
    @POST("apps/danceShow/video/generate/record/remove")
    Object removeGenerateRecord(@Body RequestBody body,
                                Continuation<Object> continuation);

    // ==================== DanceShow - 编辑 ====================

    @POST("apps/danceShow/public/video/generate/tags")
    Object getVideoTags(Continuation<? super List<VideoTags>> continuation);

    /**
     * Shares the List<VideoTags> type with getVideoTags, so both routes decode through the same
     * bean.
     */
    @POST("apps/danceShow/video/dictionary")
    Object getVideoDictionary(Continuation<? super List<VideoTags>> continuation);

    /**
     * Returns a VideoEditTaskId, while getVideoEditResult takes its own RequestBody. The interface
     * does not link the two, so the caller must copy any task id into the second request.
     */
    @POST("apps/danceShow/video/edit")
    Object editVideo(@Body RequestBody body,
                     Continuation<? super VideoEditTaskId> continuation);

    @POST("apps/danceShow/video/editResult")
    Object getVideoEditResult(@Body RequestBody body,
                              Continuation<? super VideoEditResult> continuation);

    // ==================== DanceShow - 标记/收藏 ====================

    @POST("apps/danceShow/video/mark")
    Object markVideo(@Body RequestBody body,
                     Continuation<Object> continuation);

    /**
     * Decodes into HistoryVideo, the same type as getGeneratedVideoList, so marked and generated
     * lists share one bean shape.
     */
    @POST("apps/danceShow/video/mark/list")
    Object getMarkedVideoList(@Body RequestBody body,
                              Continuation<? super HistoryVideo> continuation);

    // ==================== DanceShow - 人脸融合 ====================

    @POST("apps/danceShow/video/faceFusionWithRecord")
    Object faceFusion(@Body RequestBody body,
                      Continuation<? super FaceTask> continuation);

    /**
     * Pairs with faceFusion the same way getVideoEditResult pairs with editVideo: a FaceTask comes
     * back first, and any identifier needed here must be placed in this body by the caller.
     */
    @POST("apps/danceShow/video/faceFusionWithRecord/result")
    Object getFaceFusionResult(@Body RequestBody body,
                               Continuation<? super FaceResult> continuation);

    // ==================== DanceShow - 独立产品列表 ====================

    @POST("apps/danceShow/public/getAppProductList")
    Object getDanceShowProductList(Continuation<? super List<ProductInfo>> continuation);

}
