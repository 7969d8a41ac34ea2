/*
 * Builds the IWXAPI for a RemainPayDialog from the dialog's context and the WeChat app id in
 * RequestConfig, as a zero-argument Kotlin function.
 */
package app.pay2;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.network.config.RequestConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WxApiFactory extends Lambda<IWXAPI> implements Function0<IWXAPI> {
    public final RemainPayDialog owner;

    public WxApiFactory(RemainPayDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final IWXAPI invoke() {
        // A new API object is created on every call, so callers needing one shared instance must
        // cache the result.
        return WXAPIFactory.createWXAPI(owner.getContext(), RequestConfig.getWechatAppId(), true);
    }
}
