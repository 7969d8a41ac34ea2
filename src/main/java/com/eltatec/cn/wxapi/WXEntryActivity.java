/*
 * Turns WeChat SDK results delivered by intent into a single call on the shared
 * ShareHelper.callback. onCreate builds an IWXAPI with ShareHelper.wechatAppId and hands it the
 * launch intent, and onNewIntent does the same for later intents, so the SDK calls onResp back on
 * this activity. A denied or cancelled auth calls onFailure, and a successful SendAuth passes its
 * code to onLoaded. AuthHandler reads JSON results from messages: it fetches user info with an
 * access token and openid, then passes the openid to the callback.
 */
package com.eltatec.cn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import app.http.ShareHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives WeChat SDK results. Each response goes to ShareHelper.callback at most once, and then
 * the activity finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate, and onNewIntent relies on it already being set because it reuses it without
     * a null check.
     */
    public IWXAPI api;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthHandler handler = new AuthHandler();
        api = WXAPIFactory.createWXAPI(this, ShareHelper.wechatAppId, false);
        // An exception while the SDK handles the launch intent is only printed, and the activity
        // carries on.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it, then routes it through the same
        // api so its response also reaches onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        int type = baseResp.getType();

        // Error codes other than the three listed leave the callback untouched, though the
        // activity still finishes below.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (ShareHelper.callback != null) {
                    ShareHelper.callback.onFailure();
                    ShareHelper.callback = null;
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                // type 1 is a login (SendAuth) response
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The cast is reached only for SendAuth responses, so other successful
                    // response types notify no one.
                    SendAuth.Resp sendResp = (SendAuth.Resp) baseResp;
                    String code = sendResp.code;
                    if (ShareHelper.callback != null) {
                        ShareHelper.callback.onLoaded(code);
                        ShareHelper.callback = null;
                    }
                }

                break;
        }
        // Runs for every code and type, including responses that never touched the callback.
        finish();

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it. Message 1 carries
     * the token JSON and message 4 the user-info JSON, each under the key "result".
     */
    public static final class AuthHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                // access token received: request the user info
                case 1:
                    Bundle bundle = msg.getData();
                    bundle.toString();
                    try {
                        JSONObject jsonObject = new JSONObject(bundle.getString("result"));
                        // A missing field makes getString throw JSONException, which is caught
                        // below so no fetch starts.
                        String openid = jsonObject.getString("openid");
                        String accessToken = jsonObject.getString("access_token");
                        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openid);
                        // Hands this handler to the fetch thread together with the user-info URL
                        // built from the token response.
                        ShareHelper.FetchThread fetchThread = new ShareHelper.FetchThread(this, url);

                        fetchThread.start();
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                    break;
                // user info received
                case 4:
                    Bundle bundle1 = msg.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(bundle1.getString("result"));

                        String headimgurl = jsonObject.getString("headimgurl");
                        String openid = jsonObject.getString("openid");
                        String unionid = jsonObject.getString("unionid");
                        // Finds a charset in which the nickname round-trips, then re-reads those
                        // bytes as UTF-8. A charset name that getBytes rejects raises
                        // UnsupportedEncodingException, which is caught below with the JSON
                        // errors.
                        String originalcode = detectCharset(jsonObject.getString("nickname"));
                        String utf8nickname = new String(jsonObject.getString("nickname").getBytes(originalcode), StandardCharsets.UTF_8);
                        boolean sex = jsonObject.getString("sex").equals("1");
                        // Only the openid reaches the callback. A JSON or encoding failure above
                        // skips this step and leaves the callback set.
                        if (ShareHelper.callback != null) {
                            ShareHelper.callback.onLoaded(openid);
                            ShareHelper.callback = null;
                        }
                    } catch (JSONException | UnsupportedEncodingException e) {
                        e.getMessage();
                    }
                    break;
            }
        }

    }

    // Returns the first charset that encodes and decodes the text unchanged, or "" if none does.
    public static String detectCharset(String text) {
        // Candidates are tried in this order. For example, "abc" encodes to the same three bytes
        // in GB2312 and decodes back equal, so GB2312 is returned before any other is tried,
        // provided the platform supports it.
        String[] charsets = {"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
        for (String charset : charsets) {
            try {
                // A charset name the platform rejects throws inside the try and is skipped, and
                // the next candidate is tried.
                if(text.equals(new String(text.getBytes(charset), charset))){
                    return charset;
                }
            } catch (Exception e) {
            }
        }
        return "";
    }
}
