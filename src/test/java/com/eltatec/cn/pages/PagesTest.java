/*
 * Robolectric tests of the web, feedback and about pages, each reached the way a user reaches it:
 * openFromMy starts MainActivity, switches to the "my" tab, taps an entry and returns the Intent
 * the app started, which is then used to build the target activity. The web pages are checked
 * through the platform WebView's shadow: the loaded URL, the WebSettings limits, the
 * WebChromeClient's title, progress and file chooser callbacks, and the back button. The feedback
 * and about pages are checked through their views and the toasts they show, with the Backend
 * server stopped and restarted to force an error.
 */
package com.eltatec.cn.pages;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.AboutActivity;
import com.eltatec.cn.activity.CustomServiceActivity;
import com.eltatec.cn.activity.FeedbackActivity;
import com.eltatec.cn.activity.MainActivity;
import com.eltatec.cn.activity.WebActivity;
import com.eltatec.cn.activity.X5WebViewActivity;
import com.eltatec.cn.widget.webview.WebProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /** App start, "my" tab, tap an entry: the intent the app starts. */
    private static Intent openFromMy(int entryId) {
        // Makes sure the test server is up and sets UserInfo2's first-show flag to false before
        // MainActivity starts, so every page test begins from the same app state.
        Backend.get();
        UserInfo2.INSTANCE.setFirstShow(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        // Runs the main-looper tasks the tab switch posted before the entry is tapped.
        ShadowLooper.idleMainLooper();
        main.findViewById(entryId).performClick();
        // getNextStartedActivity returns and removes the Intent the tap started, or null if the
        // tap started none.
        return shadowOf(main).getNextStartedActivity();
    }

    private static WebView systemWebView(View x5) {
        // getView's result is used as the platform WebView so Robolectric's shadow can read its
        // loaded URL and its clients.
        return ((com.tencent.smtt.sdk.WebView) x5).getView();
    }

    @Test
    public void webPageLoadsItsUrlAndBackCloses() {
        Intent intent = openFromMy(R.id.tv_ys);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web);
        // WebActivity takes its URL from the TAG extra of the Intent the entry started, and must
        // have loaded exactly that URL.
        assertEquals(intent.getStringExtra("TAG"), shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // a page's script reads no local file, and a secure page loads no plain-HTTP part
        assertFalse(view.getSettings().getAllowFileAccess());
        assertFalse(view.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(view.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        web.findViewById(R.id.ib_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void customServicePageShowsTitleAndProgressAndHandsBackChosenFiles() {
        Intent intent = openFromMy(R.id.tv_service);
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        WebView view = systemWebView(page.findViewById(R.id.webView));
        // X5WebViewActivity reads its URL from the "url" extra rather than from TAG.
        assertEquals(intent.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        WebProgress progress = page.findViewById(R.id.pb_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The client the page registered is called directly, as the web engine would: a title
        // first, then 60 percent progress.
        android.webkit.WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        chrome.onReceivedTitle(view, "在线客服");
        chrome.onProgressChanged(view, 60);
        assertEquals("在线客服", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(progress.currentProgress >= 60);
        shadowOf(view).getWebViewClient().onPageFinished(view, intent.getStringExtra("url"));
        // Advances the main looper's clock by one second, so main-looper work falling due after
        // onPageFinished has run before the progress bar is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, progress.getVisibility());

        // multi-file chooser (request 2): the picked file goes back to the page
        Uri[][] files = new Uri[1][];
        // Returning true means the page keeps the callback; the picker it starts is then answered
        // through receiveResult, and the one-element array lets the lambda store the result.
        assertTrue(chrome.onShowFileChooser(view, value -> files[0] = value, null));
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, files[0]);
        // Once the multi-file callback has been used, the chooser no longer holds it.
        assertNull(page.fileChooser.uploadMessageArray);

        // single-file chooser (request 1), cancelled: the page gets no file
        Uri[] single = {photo};
        page.fileChooser.openFileChooser(value -> single[0] = value, "image/*", "");
        picker = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(single[0]);
        assertNull(page.fileChooser.uploadMessage);
    }

    @Test
    public void customServiceActivityLoadsItsUrl() {
        String url = "https://www.docs.example/service.html";
        // Built directly with a TAG extra instead of through openFromMy; this page's view is also
        // the X5 one, so systemWebView unwraps it.
        CustomServiceActivity page = Robolectric.buildActivity(CustomServiceActivity.class,
                new Intent().putExtra("TAG", url)).setup().get();
        assertEquals(url, shadowOf(systemWebView(page.findViewById(R.id.web))).getLastLoadedUrl());
        page.findViewById(R.id.ib_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackCountsChecksClearsAndSends() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, openFromMy(R.id.tv_feedback)).setup().get();
        EditText text = page.findViewById(R.id.et_input);
        EditText contact = page.findViewById(R.id.et_contactWay);
        TextView total = page.findViewById(R.id.tv_total);
        View send = page.findViewById(R.id.tv_create);

        // Sending with both fields empty shows the content check first; the contact check only
        // comes once content is filled.
        send.performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        text.setText("画面卡顿");
        // The counter shows the typed length against a 500 limit: four characters give 4/500.
        assertEquals("4/500", total.getText().toString());
        send.performClick();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        // Clearing empties the text and resets the counter to 0/500.
        page.findViewById(R.id.tv_clear).performClick();
        assertEquals("", text.getText().toString());
        assertEquals("0/500", total.getText().toString());

        // server down: the error toast, the page stays open
        text.setText("画面卡顿");
        contact.setText("13900000602");
        // The server is stopped to force a failed send; the finally block starts it again even if
        // an assertion fails, so the rest of this test and later tests have a server.
        Backend.get().stop();
        try {
            send.performClick();
            // Sending runs in the background, so the test polls for the error toast instead of
            // checking right after the click.
            Wait.until(() -> "出错了，稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(page.isFinishing());
        } finally {
            try {
                Backend.get().start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        // With the server back and both fields still filled, the same send succeeds and the page
        // closes itself.
        send.performClick();
        Wait.until(page::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsVersionAndOpensTheRecordNumberLink() {
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, openFromMy(R.id.tv_about)).setup().get();
        assertEquals("版本号: 1.2.0", ((TextView) page.findViewById(R.id.tv_get)).getText().toString());
        page.findViewById(R.id.tv_beian).performClick();
        // The record-number link opens with ACTION_VIEW, and only the host of its URI is checked.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("beian.miit.gov.cn", browser.getData().getHost());
        page.findViewById(R.id.ib_back).performClick();
        assertTrue(page.isFinishing());
    }
}
