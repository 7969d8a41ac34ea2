/*
 * Shows a web page in a WebView, taking the URL from the launching intent's "TAG" extra and
 * offering a back button. refresh hands the back button to the shared click handling, and
 * onClickId closes the screen when that id arrives. reset applies the WebView settings, attaches
 * the clients, and then loads the URL. Every view lookup goes through getCachedView, which needs
 * the viewCache map that the constructor creates. The presenter returned to BaseActivity is the
 * WebActivityHelper built with this activity.
 */
package com.eltatec.cn.activity;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseActivity;

import java.util.LinkedHashMap;

import app.base.job.SoftRefHolder;

import app.video.WebActivityHelper;

public final class WebActivity extends BaseActivity {
   public LinkedHashMap<Integer, View> viewCache;

   /**
    * Built on the first getValue, which happens in reset, so one WebView can only ever get this
    * single instance.
    */
   public final Lazy<WebChromeClient> chromeClient = LazyKt.lazy(() -> new WebChromeClient());

   public final WebActivityHelper webActivityHelper;

   @Override
   public final void refresh() {
      ImageButton backButton = (ImageButton)this.getCachedView(R.id.ib_back);
      // onClickId below matches this button's id, so this registration is what makes the back
      // button work.
      this.setClickListeners(new View[]{backButton});
   }

   @Override
   public final void reset() {
      WebChromeClient client = this.chromeClient.getValue();
      WebView webView = (WebView)this.getCachedView(R.id.web);
      // If the extra is absent, url is null and goes to loadUrl unchanged.
      String url = this.getIntent().getStringExtra("TAG");

      WebSettings settings = webView.getSettings();
      // Under this mode, an https page cannot load http subresources.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      // Applies to this WebView only, through the process-wide CookieManager.
      CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
      settings.setTextZoom(200);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      settings.setSaveFormData(false);
      settings.setLoadsImagesAutomatically(true);
      settings.setJavaScriptEnabled(true);
      settings.setAllowContentAccess(true);
      settings.setAllowFileAccessFromFileURLs(false);
      settings.setAllowUniversalAccessFromFileURLs(false);
      settings.setLoadWithOverviewMode(true);
      settings.setDomStorageEnabled(true);
      settings.setDatabaseEnabled(true);
      settings.setDefaultTextEncodingName("utf-8");
      settings.setAllowFileAccess(false);
      settings.setSupportZoom(false);
      settings.setBuiltInZoomControls(false);
      settings.setUseWideViewPort(true);
      settings.setNeedInitialFocus(false);
      settings.setCacheMode(WebSettings.LOAD_DEFAULT);
      settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
      settings.setBlockNetworkImage(false);
      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
      // Both clients are set before loadUrl, so they already apply to the first load.
      webView.setWebChromeClient(client);
      // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
      // another app.
      webView.setWebViewClient(new WebViewClient());
      webView.loadUrl(url);
   }

   // Looks up a view by id, caching the result.
   public final View getCachedView(int id) {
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
   public final void onClickId(final Integer id) {
      // The null check comes before the unboxing comparison, so a null id cannot throw.
      if(id != null && id == R.id.ib_back) {
         this.onBackPressed();
      }

   }

   @Override
   public final int getLayoutId() {
      return 2131427369;
   }

   /**
    * viewCache must exist before any getCachedView call, or the lookup would hit a null map.
    */
   public WebActivity() {
      this.viewCache = new LinkedHashMap<>();
      this.webActivityHelper= new WebActivityHelper(this);
   }

   @Override
   public final SoftRefHolder getPresenter() {
      return this.webActivityHelper;
   }
}
