/*
 * Kotlin one-argument callback that accepts a non-null UserInfo and discards it; onPayResult
 * passes it as the success handler, so the refreshed user info is fetched but not used there.
 */
package app.pay2;

import com.eltatec.cn.model.bean.UserInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpUserInfoHandler extends Lambda implements Function1 {
    public static final NoOpUserInfoHandler INSTANCE = new NoOpUserInfoHandler();

    public NoOpUserInfoHandler() {
        super(1);
    }

    public final void invoke(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "it");
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object userInfo) {
        invoke((UserInfo) userInfo);
        return Unit.INSTANCE;
    }
}
