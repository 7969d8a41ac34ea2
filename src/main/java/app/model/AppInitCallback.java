package app.model;

import com.eltatec.cn.model.bean.AppConfig;
import com.eltatec.cn.model.bean.AppInitInfo;

import app.mmkv.MmkvDelegate;
import ralleRia.UserInfo2;
import reflect.KProperty;
import functions.Function1;
import internal.Intrinsics;
import internal.Lambda;
import core.Unit;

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

    /**
     * Stores the three payment and verification switches before onComplete runs, so it sees them
     * already updated.
     */
    public final void invoke(AppInitInfo appInitInfo) {
        Intrinsics.checkNotNullParameter(appInitInfo, "it");
        UserInfo2 userInfo = UserInfo2.INSTANCE;
        boolean aliPaySwitch = appInitInfo.getAppConfig().getAliPaySwitch();
        MmkvDelegate aliPaySwitchDelegate = UserInfo2.aliPaySwitch$delegate;
        // Indices 5, 6 and 7 must match each delegate's position in UserInfo2's delegated property
        // array; reordering those properties breaks this.
        KProperty<Object>[] properties = UserInfo2.$$delegatedProperties;
        aliPaySwitchDelegate.setValue(userInfo, properties[5], aliPaySwitch);
        boolean wechatPaySwitch = appInitInfo.getAppConfig().getWechatPaySwitch();
        UserInfo2.wechatPaySwitch$delegate.setValue(userInfo, properties[6], wechatPaySwitch);
        boolean idVerifySwitch = appInitInfo.getAppConfig().getIdVerifySwitch();
        UserInfo2.idVerifySwitch$delegate.setValue(userInfo, properties[7], idVerifySwitch);
        this.$onComplete.invoke(appInitInfo.getAppConfig());
    }
}
