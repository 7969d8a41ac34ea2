/*
 * Handles an app-init response by copying the Alipay, WeChat Pay and ID-verification switches from
 * its AppConfig into the UserInfo2 singleton, then passing that same AppConfig to onComplete. The
 * untyped invoke casts its argument, so anything other than an AppInitInfo fails with
 * ClassCastException.
 */
package app.model;

import com.eltatec.cn.model.bean.AppConfig;
import com.eltatec.cn.model.bean.AppInitInfo;

import ralleRia.UserInfo2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AppInitCallback extends Lambda implements Function1 {
    public final Function1<AppConfig, Unit> $onComplete;

    public AppInitCallback(Function1<? super AppConfig, Unit> function1) {
        super(1);
        this.$onComplete = (Function1<AppConfig, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AppInitInfo) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AppInitInfo appInitInfo) {
        Intrinsics.checkNotNullParameter(appInitInfo, "it");
        // The switches are stored before onComplete runs, so code in that callback already sees
        // the updated UserInfo2 values.
        UserInfo2 userInfo = UserInfo2.INSTANCE;
        boolean aliPaySwitch = appInitInfo.getAppConfig().getAliPaySwitch();
        userInfo.setAliPaySwitch(aliPaySwitch);
        boolean wechatPaySwitch = appInitInfo.getAppConfig().getWechatPaySwitch();
        userInfo.setWechatPaySwitch(wechatPaySwitch);
        boolean idVerifySwitch = appInitInfo.getAppConfig().getIdVerifySwitch();
        userInfo.setIdVerifySwitch(idVerifySwitch);
        this.$onComplete.invoke(appInitInfo.getAppConfig());
    }
}
