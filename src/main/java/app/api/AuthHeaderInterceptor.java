package app.api;

import OOOOOu240OOOOOu96au240.Oo0Oou183Oo0Ooude6u183_2;
import OOOOOu240OOOOOu96au240.Oo0o0u184Oo0o0uc15u184_2;
import OOOOOu240OOOOOu96au240.Oo0oOu186Oo0oOu842u186_2;
import OOOOOu240OOOOOu96au240.OoOO0u18fOoOO0u49eu18f_2;
import OOOOOu240OOOOOu96au240.Ooo00u195Ooo00ue0au195_2;
import OOOOOu240OOOOOu96au240.Ooo0Ou197Ooo0Oua98u197_2;

import android.content.Context;
import android.util.Base64;

import app.client.ApiClient;
import app.pay.SignUtils;
import ralleRia.UserInfo2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AuthHeaderInterceptor implements Oo0Oou183Oo0Ooude6u183_2 {

    public final Context context;

    public AuthHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Ooo0Ou197Ooo0Oua98u197_2 intercept(Oo0Oou183Oo0Ooude6u183_2.oOooOu119oOooOu1051u119_2 chain) {
        try {
            OOoOu244OOoOu430u244.O00oou165O00oou4c2u165_2 realChain = (OOoOu244OOoOu430u244.O00oou165O00oou4c2u165_2) chain;
            OoOO0u18fOoOO0u49eu18f_2 originalRequest = realChain.O00ooťO00ooӂť;
            OoOO0u18fOoOO0u49eu18f_2.oOooOu119oOooOu1051u119_2 builder = new OoOO0u18fOoOO0u49eu18f_2.oOooOu119oOooOu1051u119_2(originalRequest);
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            builder.oOoOŞoOoO๓Ş("JC-TimeStamp", currentTimeMillis);
            UserInfo2 userInfo = UserInfo2.INSTANCE;
            String token = (String) UserInfo2.tokenDelegate.getValue(userInfo, UserInfo2.properties[12]);
            if (token.length() > 0) {
                builder.oOoOŞoOoO๓Ş("JC-Authorization", "Bearer " + token);
            }
            builder.oOoOŞoOoO๓Ş("JC-AppKey", "");
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            builder.oOoOŞoOoO๓Ş("JC-AppVersion", versionName);
            OoOO0u18fOoOO0u49eu18f_2 request = realChain.O00ooťO00ooӂť;
            Ooo00u195Ooo00ue0au195_2 body = request.O000oŠO000o͗Š;
            // Bodies of this type are signed from the URL and timestamp only; any other body is encrypted and signed with it.
            if (body instanceof Oo0oOu186Oo0oOu842u186_2) {
                String url = request.oOoooĚoOoooюĚ.O0OooūO0Oooېū;
                StringBuilder sb = androidx.activity.oOooOu119oOooOu1051u119_2.oOooOęoOooOၑę("");
                String substring = url.substring(28);
                String sign = SignUtils.sign(sb.append(substring).append(currentTimeMillis).toString());
                builder.oOoOŞoOoO๓Ş("JC-Sign", sign);
            } else {
                ApiClient httpClient = NetworkModule.httpClient;
                String bodyString = "did not work";
                try {
                    OoOou24cOoOou64bu24c.O000ou160O000ou357u160_2 buffer = new OoOou24cOoOou64bu24c.O000ou160O000ou357u160_2();
                    if (body != null) {
                        body.writeTo(buffer);
                    }
                    bodyString = buffer.Ooo0oƘOoo0oฑƘ();
                } catch (IOException e) {
                    // The fallback text is encrypted instead.
                }
                byte[] bytes = bodyString.getBytes(OO0o0u235OO0o0u6b0u235.oOooOu119oOooOu1051u119_2.oOoooĚoOoooюĚ);
                String encrypted;
                try {
                    IvParameterSpec ivParameterSpec = new IvParameterSpec("".getBytes(StandardCharsets.UTF_8));
                    SecretKeySpec secretKeySpec = new SecretKeySpec("".getBytes(StandardCharsets.UTF_8), "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "");
                    cipher.init(1, secretKeySpec, ivParameterSpec);
                    encrypted = Base64.encodeToString(cipher.doFinal(bytes), 0);
                } catch (Exception e) {
                    e.getMessage();
                    encrypted = "";
                }
                String url = realChain.O00ooťO00ooӂť.oOoooĚoOoooюĚ.O0OooūO0Oooېū;
                StringBuilder sb2 = androidx.activity.oOooOu119oOooOu1051u119_2.oOooOęoOooOၑę("");
                String substring2 = url.substring(28);
                String sign = SignUtils.sign(sb2.append(substring2).append(currentTimeMillis).append(encrypted).toString());
                builder.oOoOŞoOoO๓Ş("JC-Sign", sign);
                Oo0o0u184Oo0o0uc15u184_2 mediaType = Oo0o0u184Oo0o0uc15u184_2.oOooOu119oOooOu1051u119_2.oOoooĚoOoooюĚ("application/json");
                builder.O000oŠO000o͗Š("POST", Ooo00u195Ooo00ue0au195_2.oOooOu119oOooOu1051u119_2.oOooOęoOooOၑę(encrypted, mediaType));
            }
            return realChain.oOoOŞoOoO๓Ş(builder.oOoooĚoOoooюĚ());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
