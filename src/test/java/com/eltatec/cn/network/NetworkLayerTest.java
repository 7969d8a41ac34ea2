/*
 * Exercises the app's network layer against the Backend test server under Robolectric: a profile
 * fetch through LoginModel.getUserInfo, a server error code turned into an ApiException, a missing
 * or logged-out token answered as an expired login, and a raw OkHttp call through
 * AuthHeaderInterceptor. The three AtomicReference fields are shared between the callbacks and the
 * test thread. fetchUserInfo clears them, starts the request, and polls with Wait.until until a
 * callback has filled one. Each test begins from Session.logout, so only a test that calls
 * Session.login sends a token.
 */
package com.eltatec.cn.network;

import android.content.Context;
import android.os.Looper;

import com.eltatec.cn.model.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiException;
import app.api.AuthHeaderInterceptor;
import app.model.LoginModel;
import app.model.LogoutCoroutine;
import app.network.config.RequestConfig;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private static final String PHONE = "13900000301";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * These are written inside callbacks and read by the test thread, so they are
     * AtomicReferences; result takes whatever the success callback delivers.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final AtomicReference<Throwable> error = new AtomicReference<>();
    /**
     * Holds the thread that ran onComplete, so a test can compare it with the main looper's
     * thread.
     */
    private final AtomicReference<Thread> callbackThread = new AtomicReference<>();

    @Before
    public void setUp() {
        // Makes sure the shared test server is up and drops any session a previous test left, so
        // every test starts logged out.
        Backend.get();
        Session.logout();
    }

    /** LoginModel.getUserInfo as MinePresenter calls it: the user's bean reaches onComplete on the main thread. */
    private void fetchUserInfo() {
        // Both slots are cleared first because the wait below stops on whichever is non-null, and
        // missingOrStaleJwtIsLoginExpired calls this twice in one test.
        result.set(null);
        error.set(null);
        new LoginModel().getUserInfo(context, info -> {
            callbackThread.set(Thread.currentThread());
            result.set(info);
            // The callbacks are Kotlin function types, so each Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }, e -> {
            error.set(e);
            return Unit.INSTANCE;
        });
        Wait.until(() -> result.get() != null || error.get() != null);
    }

    @Test
    public void successfulRequestDeliversTheBeanOnTheMainThread() throws Exception {
        Session.login(context, PHONE);
        // The flag is forced to false after logging in, so the last assertion shows that the
        // successful fetch itself set it back to true.
        UserInfo2.INSTANCE.setLogin(false);
        fetchUserInfo();
        assertNull(error.get());
        UserInfo info = (UserInfo) result.get();
        // The expected nickname is the fixed prefix plus the number's last four digits:
        // substring(7) of the 11-digit 13900000301 gives 0301.
        assertEquals("用户" + PHONE.substring(7), info.getNickname());
        assertEquals(0, info.getMemberStatus());
        assertSame(Looper.getMainLooper().getThread(), callbackThread.get());
        assertTrue(UserInfo2.INSTANCE.isLogin());
    }

    @Test
    public void serverErrorCodeReachesOnErrorAsApiExceptionWithItsMessage() {
        LoginModel model = new LoginModel();
        // request takes a suspending block, written here as a lambda that hands its continuation
        // to getCode, then the error callback, then the success callback; "123" is not a valid
        // phone number, so the server answers with an error code.
        model.request((scope, cont) -> model.getCode("123", context, cont), e -> {
            error.set(e);
            return Unit.INSTANCE;
        }, ok -> {
            result.set(ok);
            return Unit.INSTANCE;
        });
        Wait.until(() -> error.get() != null || result.get() != null);
        assertTrue(error.get() instanceof ApiException);
        assertEquals("手机号格式不正确", error.get().getMessage());
    }

    @Test
    public void missingOrStaleJwtIsLoginExpired() throws Exception {
        // No session at all, so the request goes out without a token.
        fetchUserInfo();
        assertTrue(error.get() instanceof ApiException);
        assertEquals("登录过期请重新登录", error.get().getMessage());

        Session.login(context, "13900000302");
        // runBlocking runs the suspending logout to completion before the second fetch, which must
        // then fail with the same login-expired message.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new LogoutCoroutine(context).invoke(cont));
        fetchUserInfo();
        assertTrue(error.get() instanceof ApiException);
        assertEquals("登录过期请重新登录", error.get().getMessage());
    }

    /** AuthHeaderInterceptor's encrypted body (no plain phone number in it) and JC-Sign are accepted. */
    @Test
    public void encryptedBodyAndSignAreAccepted() throws Exception {
        String phone = "13900000303";
        AtomicReference<String> sentBody = new AtomicReference<>();
        // Interceptors run in the order added, so the second one sees the request after
        // AuthHeaderInterceptor has rewritten it, copies its body as text into sentBody, and sends
        // it on.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthHeaderInterceptor(context))
                .addInterceptor(chain -> {
                    Buffer buffer = new Buffer();
                    chain.request().body().writeTo(buffer);
                    sentBody.set(buffer.readUtf8());
                    return chain.proceed(chain.request());
                }).build();
        assertEquals(0, post(client, phone).getInt("code"));
        // The number never appears in plain text in what was sent, yet the server read it, as the
        // SMS code it issued for that number shows.
        assertFalse(sentBody.get().contains(phone));
        assertNotNull(Backend.get().getIssuedSmsCode(phone));
    }

    private JSONObject post(OkHttpClient client, String phone) throws Exception {
        LoginModel model = new LoginModel();
        // The param goes into the model before buildRequestBody is called, so the body built from
        // the model carries it.
        model.getParams().put("phoneNumber", phone);
        Request request = new Request.Builder().url(RequestConfig.getBaseUrl() + "public/getSmsCode")
                .post(model.buildRequestBody()).build();
        // try-with-resources closes the response once its body has been read.
        try (Response response = client.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
