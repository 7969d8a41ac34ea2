package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.O0O0ou166O0O0ou8bcu166_2;
import com.bumptech.glide.O0OOou168O0OOoua9au168_2;
import com.bumptech.glide.oOooou11aoOooou44eu11a_2;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import o00o0u1a9o00o0uc36u1a9.O00oou165O00oou4c2u165_2;

import o0Oo0u1b8o0Oo0_u1b8.O0o00u16cO0o00u339u16c_2;
import o0Oo0u1b8o0Oo0_u1b8.O0o0ou16fO0o0ou37bu16f_2;

import o0oo0u1c5o0oo0u8eau1c5.O000ou160O000ou357u160_2;

import oO000u1cboO000u677u1cb.O0Oo0u169O0Oo0uc92u169_2;

import oO0O0u1caoO0O0u470u1ca.oOOoou15foOOooucb5u15f;

import oo000u1b0oo000uea7u1b0.O0oOOu172O0oOOu8b2u172_2;

/**
 * Static Glide helpers. Each one does nothing at all when its host is null, leaving the ImageView
 * as it was.
 */
public final class ImageLoader {
    public static void loadActivityImage(Activity activity, ImageView imageView, String url) {
        if (activity != null) {
            O0OOou168O0OOoua9au168_2 manager = oOooou11aoOooou44eu11a_2.oOoOŞoOoO๓Ş(activity)
                    .oOoooĚoOoooюĚ(activity);
            O0O0ou166O0O0ou8bcu166_2 builder = new O0O0ou166O0O0ou8bcu166_2<>(manager.oOoOŞoOoO๓Ş,
                    manager, Drawable.class, manager.oOOooşoOOooವş);
            builder.Ooo00ƕOoo00ชƕ = url;
            builder.Ooo0oƘOoo0oฑƘ = true;
            o0oo0u1c5o0oo0u8eau1c5.oOooOu119oOooOu1051u119_2 options = (O0O0ou166O0O0ou8bcu166_2) ((O0O0ou166O0O0ou8bcu166_2) builder.O0O0oŦO0O0oࢼŦ(O0oOOu172O0oOOu8b2u172_2.oOoOŞoOoO๓Ş))
                    .O0ooŵO0ooॷŵ(false);
            o0oo0u1c5o0oo0u8eau1c5.oOooOu119oOooOu1051u119_2 transformed = ((O0O0ou166O0O0ou8bcu166_2) options.OOo0ŻOOo0૭Ż(O0o00u16cO0o00u339u16c_2.oOoOŞoOoO๓Ş,
                    new o0Oo0u1b8o0Oo0_u1b8.O0O0ou166O0O0ou8bcu166_2()))
                    .Oo00oƀOo00oરƀ(new O000ou160O000ou357u160_2()
                    .OOOoźOOOoօź(new o0Oo0u1b8o0Oo0_u1b8.O0Oo0u169O0Oo0uc92u169_2(), true));
            ((O0O0ou166O0O0ou8bcu166_2) transformed.O0oOoųO0oOoৈų(o0o00u1bco0o00u4b8u1bc.O0O0ou166O0O0ou8bcu166_2.oOoooĚoOoooюĚ,
                    Boolean.TRUE)).Oo0OoƃOo0Oo෦ƃ(imageView);
        }
    }

    /**
     * Fragment variant. It passes true where the activity variant passes false, and it applies one
     * format value under two option keys, so keep both in step.
     */
    public static void loadFragmentImage(Fragment fragment, ImageView imageView, String url) {
        if (fragment != null) {
            O0OOou168O0OOoua9au168_2 manager = oOooou11aoOooou44eu11a_2.O000oŠO000o͗Š(fragment);
            O0O0ou166O0O0ou8bcu166_2 builder = new O0O0ou166O0O0ou8bcu166_2<>(manager.oOoOŞoOoO๓Ş,
                    manager, Drawable.class, manager.oOOooşoOOooವş);
            builder.Ooo00ƕOoo00ชƕ = url;
            builder.Ooo0oƘOoo0oฑƘ = true;
            o0oo0u1c5o0oo0u8eau1c5.oOooOu119oOooOu1051u119_2 options = (O0O0ou166O0O0ou8bcu166_2) builder.O0ooŵO0ooॷŵ(true);
            o00o0u1a9o00o0uc36u1a9.oOooou11aoOooou44eu11a_2 format = o00o0u1a9o00o0uc36u1a9.oOooou11aoOooou44eu11a_2.PREFER_ARGB_8888;
            O0Oo0u169O0Oo0uc92u169_2.oOoooĚoOoooюĚ(format);
            o0oo0u1c5o0oo0u8eau1c5.oOooOu119oOooOu1051u119_2 formatted = (O0O0ou166O0O0ou8bcu166_2) options.O0oOoųO0oOoৈų(O0o0ou16fO0o0ou37bu16f_2.O00ooťO00ooӂť,
                    format)
                    .O0oOoųO0oOoৈų(o0o00u1bco0o00u4b8u1bc.O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę, format);
            ((O0O0ou166O0O0ou8bcu166_2) formatted.O0oOoųO0oOoৈų(o0o00u1bco0o00u4b8u1bc.O0O0ou166O0O0ou8bcu166_2.oOoooĚoOoooюĚ,
                    Boolean.TRUE)).Oo0OoƃOo0Oo෦ƃ(imageView);
        }
    }

    public static void loadResourceImage(Activity activity, ImageView imageView, int resId) {
        if (activity != null) {
            O0OOou168O0OOoua9au168_2 manager = oOooou11aoOooou44eu11a_2.oOoOŞoOoO๓Ş(activity)
                    .oOoooĚoOoooюĚ(activity);
            // Boxed because the builder field that holds the URL string in the other helpers is
            // assigned an Integer here.
            Integer resource = resId;
            O0O0ou166O0O0ou8bcu166_2 builder = new O0O0ou166O0O0ou8bcu166_2<>(manager.oOoOŞoOoO๓Ş,
                    manager, Drawable.class, manager.oOOooşoOOooವş);
            builder.Ooo00ƕOoo00ชƕ = resource;
            builder.Ooo0oƘOoo0oฑƘ = true;
            Context context = builder.OoO0OƌOoO0Oҏƌ;
            ConcurrentHashMap keysByPackage = oO0O0u1caoO0O0u470u1ca.oOooou11aoOooou44eu11a_2.oOooOęoOooOၑę;
            String packageName = context.getPackageName();
            // Per-package key derived from the app's version code, created once
            O00oou165O00oou4c2u165_2 versionKey = (O00oou165O00oou4c2u165_2) oO0O0u1caoO0O0u470u1ca.oOooou11aoOooou44eu11a_2.oOooOęoOooOၑę.get(packageName);
            // On a cache miss a key is built. Because the map is static, the key lasts for the
            // process.
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup fails, packageInfo stays null and the random fallback
                    // below is used.
                    context.getPackageName();
                    packageInfo = null;
                }
                // For example, versionCode 42 gives "42". Without package info, a fresh random
                // UUID string is used, which stays stable only until the process restarts, so
                // cached entries are not reused after that.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                oOOoou15foOOooucb5u15f newKey = new oOOoou15foOOooucb5u15f(version);
                // putIfAbsent settles a race between threads. If another caller stored a key
                // first, that key is returned and used, so every request for a package shares one
                // key. A null return means this key was stored.
                versionKey = (O00oou165O00oou4c2u165_2) oO0O0u1caoO0O0u470u1ca.oOooou11aoOooou44eu11a_2.oOooOęoOooOၑę.putIfAbsent(packageName,
                        newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // Signature combines the current night mode with the version key
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            oO0O0u1caoO0O0u470u1ca.oOooOu119oOooOu1051u119_2 signature = new oO0O0u1caoO0O0u470u1ca.oOooOu119oOooOu1051u119_2(nightMode,
                    versionKey);
            o0oo0u1c5o0oo0u8eau1c5.oOooOu119oOooOu1051u119_2 options = (O0O0ou166O0O0ou8bcu166_2) builder.Oo00oƀOo00oરƀ((O000ou160O000ou357u160_2) new O000ou160O000ou357u160_2()
                    .O0oo0ŴO0oo0ဉŴ(signature)).O0ooŵO0ooॷŵ(false);
            ((O0O0ou166O0O0ou8bcu166_2) options.O0oOoųO0oOoৈų(o0o00u1bco0o00u4b8u1bc.O0O0ou166O0O0ou8bcu166_2.oOoooĚoOoooюĚ,
                    Boolean.TRUE)).Oo0OoƃOo0Oo෦ƃ(imageView);
        }
    }
}
