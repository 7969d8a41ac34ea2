/*
 * Drives a VIP purchase screen. reset requests the product list and sets the default backgrounds,
 * the background video and which payment rows show, while refresh wires up clicks, video callbacks
 * and the EventBus subscription. The first product passed to setProductList is kept in
 * selectedProduct and shown in the tips box, and the rest fill a horizontal price list. A tap on
 * either one calls presenter.selectProduct with an index into the full list. Tapping pay reads
 * which payment check mark is set and asks the model to create an order for the presenter's
 * selected product, and a WXPayEvent later hands its code to presenter.onPayResult.
 */
package com.eltatec.cn.activity;

import kotlin.jvm.functions.Function3;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import drawable.DrawableFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.adapter.VipPriceAdapter;
import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.model.bean.ProductInfo;
import com.eltatec.cn.model.bean.event.WXPayEvent;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.LinkedHashMap;
import java.util.List;

import app.base.job.SoftRefHolder;
import app.image.ImageLoader;

import app.video.PayErrorCallback;
import app.video.PayOrderCallback;
import app.video.ProductSelectCallback;
import app.video.PayErrorCloseAction;
import app.video.VipPayPresenter;

import app.model.CreatePayOrderTaskKt;
import app.model.GetVipPageProductListTaskKt;
import app.model.VipModel;
import app.model.VipPriceFilterCallback;
import app.network.config.RequestConfig;

import kotlin.Lazy;
import kotlin.Unit;

import ralleRia.UserInfo2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP购买
 */
public final class VipActivity extends BaseActivity {

    /**
     * Each border is built on first use and then reused, so every getValue call returns the same
     * drawable instance; reset puts the one normal border on both payment rows.
     */
    public final Lazy selectedBorderBg$delegate = LazyKt.lazy(SelectedBorderBgFactory.INSTANCE);
    public final Lazy normalBorderBg$delegate = LazyKt.lazy(NormalBorderBgFactory.INSTANCE);
    public final Lazy blueBorderBg$delegate = LazyKt.lazy(BlueBorderBgFactory.INSTANCE);
    public final Lazy lightGrayBorderBg$delegate = LazyKt.lazy(LightGrayBorderBgFactory.INSTANCE);
    /**
     * Created with this activity, which it reaches back to through presenter.ref; it is also the
     * video's prepared and completion listener.
     */
    public final VipPayPresenter presenter = new VipPayPresenter(this);
    /**
     * Holds the first product of the loaded list; its select flag decides the tips box border, and
     * list taps only clear that flag rather than replacing this field.
     */
    public ProductInfo selectedProduct;
    /**
     * Maps view ids to views found by findCachedView; it is filled on demand and never cleared.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final SoftRefHolder getPresenter() {
        return this.presenter;
    }

    @Override
    public final int getLayoutId() {
        return 2131427368;
    }

    @Override
    public final void refresh() {
        // These five views get this activity's click handling, which routes their ids into
        // onClickId.
        View[] views = new View[5];
        FrameLayout wechatLayout = (FrameLayout)this.findCachedView(R.id.fl_wechat);
        Intrinsics.checkNotNullExpressionValue(wechatLayout, "fl_wechat");
        views[0] = wechatLayout;
        FrameLayout aliPayLayout = (FrameLayout)this.findCachedView(R.id.fl_aliplay);
        Intrinsics.checkNotNullExpressionValue(aliPayLayout, "fl_aliplay");
        views[1] = aliPayLayout;
        TextView payView = (TextView)this.findCachedView(R.id.tv_pay);
        Intrinsics.checkNotNullExpressionValue(payView, "tv_pay");
        views[2] = payView;
        ImageButton backButton = (ImageButton)this.findCachedView(R.id.ib_back);
        Intrinsics.checkNotNullExpressionValue(backButton, "ib_back");
        views[3] = backButton;
        ConstraintLayout tipsLayout = (ConstraintLayout)this.findCachedView(R.id.cl_tips);
        Intrinsics.checkNotNullExpressionValue(tipsLayout, "cl_tips");
        views[4] = tipsLayout;
        this.setClickListeners(views);
        ((VideoView)this.findCachedView(R.id.video)).setOnPreparedListener(this.presenter);
        ((VideoView)this.findCachedView(R.id.video)).setOnCompletionListener(this.presenter);
        // Paired with the unregister in onDestroy; subscribeFun receives nothing before this call.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onClickId(Integer id) {
        // Ids are compared only when non-null; the two row taps only switch the payment method and
        // leave the product unchanged.
        if (id != null && id == R.id.fl_wechat) {
            this.selectPayMethod(0);
        } else if (id != null && id == R.id.fl_aliplay) {
            this.selectPayMethod(1);
        } else if (id != null && id == R.id.tv_pay) {
            VipPayPresenter presenter = this.presenter;
            boolean aliPaySelected = ((ImageView)this.findCachedView(R.id.cb_aliplay)).isSelected();
            boolean wechatSelected = ((ImageView)this.findCachedView(R.id.cb_wechat)).isSelected();
            // The check marks set by selectPayMethod decide the method; if neither is set, for
            // example after reset selected -1 because both switches were off, only a toast is
            // shown.
            if (!aliPaySelected && !wechatSelected) {
                // The toast goes through the activity held by presenter.ref and is skipped if that
                // reference has been cleared.
                BaseActivity activity = (VipActivity)presenter.ref.get();
                if (activity != null) {
                    activity.showToast("\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
                }
            } else {
                presenter.showLoading();
                try {
                    // presenter.selectedProduct is an index into the model's full list (0 from the
                    // tips box, index plus one from list rows); any exception from this lookup or
                    // the request is caught below and shown through showError.
                    ProductInfo info = (ProductInfo)presenter.getVipModel().getProductList().get(presenter.selectedProduct);
                    VipModel model = presenter.getVipModel();
                    Context context = (Context)presenter.ref.get();
                    int productId = info.getProductId();
                    // Whether Alipay is checked goes to the success callback; when it is false,
                    // the WeChat mark must be the one set.
                    PayOrderCallback onOrderCreated = new PayOrderCallback(presenter, aliPaySelected, info);
                    PayErrorCallback onOrderError = new PayErrorCallback(presenter);
                    // The order task gets the product id and the presenter's context; failures go
                    // to onOrderError and success goes to onOrderCreated.
                    model.request((scope, cont) -> CreatePayOrderTaskKt.CreatePayOrderTask(model, productId, context, cont), onOrderError, onOrderCreated);
                } catch (Exception e) {
                    presenter.showError(e.getLocalizedMessage());
                }
            }
        } else if (id == null || id != R.id.ib_back) {
            if (id != null && id == R.id.cl_tips) {
                ProductInfo product = this.selectedProduct;
                if (product != null) {
                    // Marks the first product selected again and selects index 0 in the presenter,
                    // then redraws the tips box and asks the list adapter to rebind its rows.
                    product.setSelect(true);
                }

                this.presenter.selectProduct(0);
                this.updatePriceTips();
                RecyclerView.Adapter adapter = ((RecyclerView)this.findCachedView(R.id.rv_price)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            this.onBackPressed();
        }
    }

    // 0 = WeChat, 1 = Alipay
    public final void selectPayMethod(int payType) {
        // Any other value, such as -1 from reset, gives both rows the normal border and clears
        // both check marks.
        FrameLayout layout = (FrameLayout)this.findCachedView(R.id.fl_wechat);
        GradientDrawable background;
        if (payType == 0) {
            background = (GradientDrawable)this.selectedBorderBg$delegate.getValue();
        } else {
            background = (GradientDrawable)this.normalBorderBg$delegate.getValue();
        }

        layout.setBackground(background);
        layout = (FrameLayout)this.findCachedView(R.id.fl_aliplay);
        if (payType == 1) {
            background = (GradientDrawable)this.selectedBorderBg$delegate.getValue();
        } else {
            background = (GradientDrawable)this.normalBorderBg$delegate.getValue();
        }

        layout.setBackground(background);
        ((ImageView)this.findCachedView(R.id.cb_wechat)).setSelected(payType == 0);
        ((ImageView)this.findCachedView(R.id.cb_aliplay)).setSelected(payType == 1);
    }

    /**
     * An empty list leaves the screen unchanged. The adapter is created only on the first
     * non-empty call, and later calls reuse it and just notify it.
     */
    public final void setProductList(List<ProductInfo> productList) {
        Intrinsics.checkNotNullParameter(productList, "productList");
        if (!productList.isEmpty()) {
            ProductInfo first = (ProductInfo)productList.get(0);
            first.setSelect(true);
            this.selectedProduct = first;
            this.updatePriceTips();
            ((LinearLayout)this.findCachedView(R.id.ll_ever)).setVisibility(0);
            if (((RecyclerView)this.findCachedView(R.id.rv_price)).getAdapter() == null) {
                RecyclerView $this$apply = (RecyclerView)this.findCachedView(R.id.rv_price);
                // Orientation 0 is horizontal, and the layout is not reversed.
                $this$apply.setLayoutManager(new LinearLayoutManager((Context)this, 0, false));

                final class PriceClickListener extends Lambda implements Function3 {
                    PriceClickListener() {
                        super(3);
                    }

                    @Override
                    public Object invoke(Object view, Object position, Object index) {
                        invoke((View)view, ((Number)position).intValue(), ((Number)index).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View view, int position, int index) {
                        // the adapter holds the products after the first one
                        int productIndex = index + 1;
                        // Example: tapping adapter row 0 gives productIndex 1, builds the equity
                        // list with (10, true) and shows ll_ever; row 1 gives 2, builds with (3,
                        // false) and hides ll_ever (8 is View.GONE).
                        VipActivity.this.presenter.selectProduct(productIndex);
                        VipActivity.this.presenter.buildEquityList(productIndex == 1 ? 10 : 3, productIndex == 1);
                        ((LinearLayout)VipActivity.this.findCachedView(R.id.ll_ever)).setVisibility(productIndex == 1 ? 0 : 8);
                        ProductInfo product = VipActivity.this.selectedProduct;
                        if (product != null) {
                            // Only the first product's flag is cleared, so the tips box switches
                            // to the unselected border while selectedProduct still points at that
                            // product and shows its price.
                            product.setSelect(false);
                        }
                        VipActivity.this.updatePriceTips();
                    }
                }

                // The adapter receives the list without its first element, which is why invoke
                // above adds one to the index it reports.
                VipPriceAdapter priceAdapter = new VipPriceAdapter(productList.subList(1, productList.size()), new PriceClickListener());
                $this$apply.setAdapter(priceAdapter);
            } else {
                RecyclerView.Adapter adapter = ((RecyclerView)this.findCachedView(R.id.rv_price)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Reads selectedProduct on each call; with no product, the box gets the unselected border and
     * the price shows 0.
     */
    public final void updatePriceTips() {
        ConstraintLayout tipsLayout = (ConstraintLayout)this.findCachedView(R.id.cl_tips);
        ProductInfo product = this.selectedProduct;
        boolean selected = product != null && product.isSelect();
        GradientDrawable background;
        if (selected) {
            background = (GradientDrawable)this.blueBorderBg$delegate.getValue();
        } else {
            background = (GradientDrawable)this.lightGrayBorderBg$delegate.getValue();
        }

        tipsLayout.setBackground(background);
        TextView moneyView = (AppCompatTextView)this.findCachedView(R.id.tv_money);
        ProductInfo current = this.selectedProduct;
        // Example: a payPrice of 1990 gives 19.9f, shown as "19.9"; with no product the text is
        // "0.0".
        int payPrice = current != null ? current.getPayPrice() : 0;
        // price is stored in hundredths
        moneyView.setText(String.valueOf((float)payPrice / (float)100));
    }

    @Override
    public final void reset() {
        ((FrameLayout)this.findCachedView(R.id.fl_wechat)).setBackground((GradientDrawable)this.normalBorderBg$delegate.getValue());
        ((FrameLayout)this.findCachedView(R.id.fl_aliplay)).setBackground((GradientDrawable)this.normalBorderBg$delegate.getValue());
        ImageLoader.loadResourceImage(this, (ImageView)this.findCachedView(R.id.iv_bg), 2131492928);
        ((IWXAPI)this.presenter.wxApi.getValue()).registerApp(RequestConfig.getWechatAppId());
        // The product list arrives asynchronously: VipPriceFilterCallback wraps
        // ProductSelectCallback, and a load error goes to PayErrorCloseAction.
        this.presenter.showLoading();
        VipModel model = this.presenter.getVipModel();
        Context context = (Context)this.presenter.ref.get();
        ProductSelectCallback onProducts = new ProductSelectCallback(this.presenter);
        PayErrorCloseAction onLoadError = new PayErrorCloseAction(this.presenter);
        model.request((scope, cont) -> GetVipPageProductListTaskKt.GetVipPageProductListTask(context, cont), onLoadError, new VipPriceFilterCallback(model, onProducts));
        // Builds the first equity list with the same arguments used when adapter row 0 (product
        // index 1) is tapped.
        this.presenter.buildEquityList(10, true);
        ((LinearLayout)this.findCachedView(R.id.ll_ever)).setBackground(DrawableFactory.createRoundedDrawable(10.0F, null, Color.parseColor("#F1FCFF")));
        ((NestedScrollView)this.findCachedView(R.id.sv_content)).setBackground(DrawableFactory.createRoundedDrawable(0.0F, new float[]{80.0F, 80.0F, 80.0F, 80.0F, 0.0F, 0.0F, 0.0F, 0.0F}, -1));
        // Must come after the plain backgrounds above, so the preselected row ends up highlighted
        // and checked: WeChat if its row is shown, else Alipay, else none.
        this.selectPayMethod(UserInfo2.INSTANCE.getWechatPaySwitch() ? 0 : UserInfo2.INSTANCE.getAliPaySwitch() ? 1 : -1);
        ((VideoView)this.findCachedView(R.id.video)).setVideoURI(Uri.parse("android.resource://" + this.getPackageName() + "/2131623936"));
        ((VideoView)this.findCachedView(R.id.video)).start();
        // Visibility follows the same switches as the preselection above, so the preselected row
        // is always a visible one.
        FrameLayout payLayout = (FrameLayout)this.findCachedView(R.id.fl_aliplay);
        Intrinsics.checkNotNullExpressionValue(payLayout, "fl_aliplay");
        payLayout.setVisibility(UserInfo2.INSTANCE.getAliPaySwitch() ? 0 : 8);
        payLayout = (FrameLayout)this.findCachedView(R.id.fl_wechat);
        Intrinsics.checkNotNullExpressionValue(payLayout, "fl_wechat");
        payLayout.setVisibility(UserInfo2.INSTANCE.getWechatPaySwitch() ? 0 : 8);
    }

    @Override
    public final void onDestroy() {
        ((VideoView)this.findCachedView(R.id.video)).suspend();
        // Undoes the registration made in refresh before super.onDestroy runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivers the event on the UI thread, so onPayResult runs there.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void subscribeFun(WXPayEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.presenter.onPayResult(event.getCode());
    }

    /**
     * Looks up each view once and caches it; an id that is not found returns null and is not
     * cached, so it is searched again on every call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Object cached = cache.get(id);
        if (cached == null) {
            View found = this.findViewById(id);
            if (found != null) {
                cache.put(id, found);
            } else {
                found = null;
            }

            cached = found;
        }

        return (View)cached;
    }
}
