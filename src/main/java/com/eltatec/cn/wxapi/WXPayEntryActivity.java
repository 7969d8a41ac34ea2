/*
 * Receives WeChat payment results through the SDK and republishes them on the default EventBus as
 * a WXPayEvent. onCreate and onNewIntent both pass their intent to an IWXAPI built with
 * RequestConfig's app id, and the SDK calls back onResp. onResp posts -2 for a communication error
 * or user cancel and 0 for success, then finishes.
 */
package com.eltatec.cn.wxapi;

import app.network.config.RequestConfig;
import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatec.cn.model.bean.event.WXPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

/**
 * @description: 微信支付
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Set in onCreate and used directly by onNewIntent and onDestroy, which both assume it exists.
     */
    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, RequestConfig.getWechatAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        if (resp != null) {
            // Other error codes, and a null response, post no event, so listeners receive nothing
            // for them.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new WXPayEvent(-2));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new WXPayEvent(0));
                    break;
            }
        }

        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the app through the same api when the activity is destroyed, which follows
        // the finish call in onResp.
        api.unregisterApp();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent before handing it to the SDK, so getIntent reflects the latest
        // payment result.
        setIntent(intent);
        Objects.toString(intent);
        api.handleIntent(intent, this);
    }
}
