/*
 * Hosts a page from the "url" extra in the smtt SDK WebView, with a title text and a WebProgress
 * bar. The activity implements BaseView, and the constructor passes it to FileChooser and
 * X5WebViewClient, which call back through showTitle, onPageStarted, onPageFinished,
 * updateProgress and startForResult. reset wires the clients and settings, loads the URL and
 * starts the progress animation. File picks come back in onActivityResult, which answers and then
 * clears the pending callback held in fileChooser. Views are resolved through the memoizing
 * getCachedView.
 */
package com.eltatec.cn.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.widget.webview.WebProgress;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.LinkedHashMap;

import app.base.job.SoftRefHolder;

import app.video.X5WebViewHelper;

import x5.BaseView;
import x5.FileChooser;
import x5.X5WebViewClient;

public final class X5WebViewActivity extends BaseActivity
   implements BaseView {
   public LinkedHashMap<Integer, View> viewCache;

   public final FileChooser fileChooser;

   public final X5WebViewClient webViewClient;

   public final X5WebViewHelper webViewHelper;

   @Override
   public final void refresh() {
   }

   @Override
   public final void reset() {
      ((WebView)this.getCachedView(R.id.webView)).setWebViewClient(this.webViewClient);
      ((WebView)this.getCachedView(R.id.webView)).setWebChromeClient(fileChooser);
      ((WebView)this.getCachedView(R.id.webView)).getSettings().setJavaScriptEnabled(true);
      ((WebView)this.getCachedView(R.id.webView)).getSettings().setBlockNetworkImage(false);
      ((WebView)this.getCachedView(R.id.webView)).getSettings().setDomStorageEnabled(true);
      ((WebView)this.getCachedView(R.id.webView)).getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
      ((WebView)this.getCachedView(R.id.webView)).getSettings().setAppCacheEnabled(true);
      ((WebView)this.getCachedView(R.id.webView)).getSettings().setCacheMode(-1);
      ((WebView)this.getCachedView(R.id.webView)).getSettings().setMixedContentMode(1);
      ((WebView)this.getCachedView(R.id.webView)).loadUrl(this.getIntent().getStringExtra("url"));
      // The progress fields are set directly before startAnim(false), and currentProgress 0.0F
      // puts the bar back at its start for each reset.
      WebProgress progress = (WebProgress)this.getCachedView(R.id.pb_progress);
      progress.isStarted = true;
      progress.setVisibility(View.VISIBLE);
      progress.currentProgress = 0.0F;
      progress.startAnim(false);
   }

   @Override
   public final void showTitle(String title) {
      ((TextView)this.getCachedView(R.id.tv_title)).setText(title);
   }

   @Override
   public final void onPageStarted() {
   }

   /**
    * A finished page always pushes the bar to 100, whatever value updateProgress last sent.
    */
   @Override
   public final void onPageFinished() {
      ((WebProgress)this.getCachedView(R.id.pb_progress)).setWebProgress(100);
   }

   /**
    * The value from the client is forwarded unchanged.
    */
   @Override
   public final void updateProgress(int progress) {
      ((WebProgress)this.getCachedView(R.id.pb_progress)).setProgress(progress);
   }

   /**
    * No ids are handled here, so clicks routed to this method do nothing.
    */
   @Override
   public final void onClickId(final Integer id) {
   }

   // Looks up a view by id, caching the result.
   public final View getCachedView(int id) {
      // On a hit the cached view is returned. On a miss findViewById runs, and only a non-null
      // result is stored, so an id missing from the layout is searched again on every call.
      LinkedHashMap<Integer, View> map = this.viewCache;
      View view = map.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            map.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   @Override
   public final int getLayoutId() {
      return 2131427370;
   }

   // Request 1 answers a single-file chooser, request 2 a multi-file one.
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 1) {
         if (fileChooser.uploadMessage != null) {
            // A cancel or empty result delivers null rather than skipping the callback. This still
            // answers the chooser the page opened.
            Uri uri = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
            fileChooser.uploadMessage.onReceiveValue(uri);
            // The callback is cleared after one delivery, so a repeated result with this code
            // finds nothing and does nothing.
            fileChooser.uploadMessage = null;
         }
      } else if (requestCode == 2) {
         if (fileChooser.uploadMessageArray != null) {
            Uri uri;
            if (data != null && resultCode == Activity.RESULT_OK) {
               // Only data.getData() is read, so the multi-file callback gets at most one URI.
               uri = data.getData();
            } else {
               uri = null;
            }
            if (uri != null) {
               fileChooser.uploadMessageArray.onReceiveValue(new Uri[]{uri});
            } else {
               // A cancel is answered with an empty array, not null.
               fileChooser.uploadMessageArray.onReceiveValue(new Uri[0]);
            }
            fileChooser.uploadMessageArray = null;
         }
      }
   }

   @Override
   public final SoftRefHolder getPresenter() {
      return webViewHelper;
   }

   @Override
   public final void startForResult(Intent intent, int requestCode) {
      // The requestCode passed here is the value onActivityResult later matches against 1 or 2.
      startActivityForResult(intent, requestCode);
   }

   /**
    * viewCache is created first, and the collaborators all receive this activity before any view
    * exists.
    */
   public X5WebViewActivity() {
      this.viewCache = new LinkedHashMap<>();
      this.fileChooser = new FileChooser(this);
      this.webViewClient = new X5WebViewClient(this);
      this.webViewHelper = new X5WebViewHelper(this);
   }


   static {
      DEFAULT_VALUE = 0;
   }

   public static final int DEFAULT_VALUE;
}
