/*
 * Drives the app's own login and ordering code against Backend's StandinServer. login asks
 * LoginModel for an SMS code and reads back the code the server issued for that phone. It then
 * logs in with that code, stores the JWT in UserInfo2 and runs LoginSuccessAction. buy creates an
 * order through CreatePayOrderTask and has the server mark its order number paid. logout puts the
 * shared UserInfo2 fields back to logged-out values.
 */
package testsupport;

import android.content.Context;

import com.eltatec.cn.model.bean.Login;
import com.eltatec.cn.model.bean.PayOrder;

import app.model.CreatePayOrderTaskKt;
import app.model.LoginCoroutine;
import app.model.LoginModel;
import app.model.LoginSuccessAction;
import app.model.VipModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ralleRia.UserInfo2;

/** Logs a phone number in through the app's own login model, as LoginDialog does, for tests of later jobs. */
public final class Session {
    private Session() {
    }

    public static Login login(Context context, String phone) throws InterruptedException {
        // Starts the server before the first request, so the code request has somewhere to go and
        // getIssuedSmsCode can answer.
        Backend.get();
        LoginModel model = new LoginModel();
        // runBlocking runs the suspend call to completion on this thread; the lambda's second
        // argument is the Continuation that Kotlin passes in.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.getCode(phone, context, cont));
        // The code comes from the server's record rather than a real SMS, which is what lets the
        // login finish without a phone.
        String code = Backend.get().getIssuedSmsCode(phone);
        Login login = (Login) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new LoginCoroutine(model, context, phone, code).invoke(cont));
        // The JWT is set on UserInfo2 before LoginSuccessAction runs; the callback given to it
        // here does nothing and returns Unit.
        UserInfo2.INSTANCE.setAuthorization(login.getJwt());
        new LoginSuccessAction(model, it -> Unit.INSTANCE).invoke(login);
        return login;
    }

    /** Orders a product through the app's order call, as the pay screens do; the test pays it on the stand-in. */
    public static void buy(Context context, int productId) throws InterruptedException {
        PayOrder order = (PayOrder) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> CreatePayOrderTaskKt.CreatePayOrderTask(new VipModel(), productId, context, cont));
        // false from markPaid fails the test at once, so no later step goes on with an unpaid
        // order.
        if (!Backend.get().markPaid(order.getOrderNo())) {
            throw new AssertionError("order " + order.getOrderNo() + " was not paid");
        }
    }

    /**
     * Empty authorization, not logged in, member status 0 and VIP level 0 are the values left
     * after this call.
     */
    public static void logout() {
        UserInfo2.INSTANCE.setAuthorization("");
        UserInfo2.INSTANCE.setLogin(false);
        UserInfo2.INSTANCE.setMemberStatus(0);
        UserInfo2.INSTANCE.setVipLevel(0);
    }
}
