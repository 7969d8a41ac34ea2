/*
 * Loads products, takes the chosen product and channel, requests an order, and confirms payment
 * inside one reusable dialog. reset shows a loading dialog, fetches products through
 * VipModel.request, and fills the price list with the first item selected. PriceItemClickListener
 * and selectPayType record the choice. The pay click reads those values to create an order. A
 * WXPayEvent from EventBus is handled after a delay. onPayResult refreshes user info and, for code
 * 0, queries orderNo and closes the dialog. Every failure path goes through showToast, which also
 * hides the shared loading dialog.
 */
package app.pay2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.VideoEditActivity;
import com.eltatec.cn.adapter.RemainPriceAdapter;
import com.eltatec.cn.databinding.DialogRemainPayBinding;
import com.eltatec.cn.model.bean.ProductInfo;
import com.eltatec.cn.model.bean.event.WXPayEvent;

import app.model.CreatePayOrderTaskKt;
import app.model.GetDialogProductListTaskKt;
import app.model.LoginModel;
import app.model.ProductListCallback;
import app.model.VipModel;


import ralleRia.UserInfo2;

import mimeTro.PaymentTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.Lazy;

/**
 * Payment dialog for the video editor. It loads the product list, lets the user pick a product and
 * a WeChat or Alipay channel, creates an order, and confirms it once a payment result arrives. It
 * listens on EventBus only between show (onStart) and dismiss.
 */
public final class RemainPayDialog extends BaseBindingDialog<DialogRemainPayBinding> {

    public static final int DEFAULT_INDEX;

    public final Context activity;
    public final Lazy wxApiLazy;
    /**
     * Resolved as a LoginModel in onPayResult; UserInfoModelFactory builds it on the first
     * getValue.
     */
    public final Lazy userManagerLazy;
    public final PayResultHandler handler;
    /**
     * Built on first access and then shared. reset and the pay click show it. showToast and a
     * successful order query dismiss it.
     */
    public final Lazy loadingDialogLazy;
    /**
     * Passed to queryOrder when a success code arrives. It starts non-null, set in the
     * constructor.
     */
    public String orderNo;
    /**
     * Read only through getViewModel. Its product list is the same list the adapter displays and
     * PriceItemClickListener updates.
     */
    public final Lazy viewModelLazy;
    /**
     * Index into the product list used by the pay click. It starts at 0, matching the first item
     * that reset marks selected.
     */
    public int selectedProductIndex;

    static {
        DEFAULT_INDEX = 0;
    }

    public RemainPayDialog(VideoEditActivity videoEditActivity) {
        super(videoEditActivity);
        Intrinsics.checkNotNullParameter(videoEditActivity, "activity");
        this.activity = videoEditActivity;
        // Each Lazy only stores its factory here, so nothing they produce is built until first
        // read.
        this.wxApiLazy = LazyKt.lazy(new WxApiFactory(this));
        this.userManagerLazy = LazyKt.lazy(UserInfoModelFactory.INSTANCE);
        // Bound to the main looper, so anything posted to it runs on the UI thread.
        this.handler = new PayResultHandler(this, Looper.getMainLooper());
        this.loadingDialogLazy = LazyKt.lazy(new PayLoadingDialogFactory(this));
        this.viewModelLazy = LazyKt.lazy(VipModelFactory.INSTANCE);
        this.orderNo = "";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_remain_pay; // 加载 dialog_remain_pay.xml
    }

    /**
     * Runs once, from onCreate: click listeners, and each channel row shown by its switch.
     */
    @Override
    public final void setClickListeners() {
        // The dialog itself is the listener for all four views; onClickId dispatches on the
        // clicked id.
        getBinding().amountText.setOnClickListener(this);
        getBinding().iconView.setOnClickListener(this);
        getBinding().secondLayout.setOnClickListener(this);
        getBinding().firstLayout.setOnClickListener(this);

        View findViewById = getBinding().firstLayout;
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialogDataBinding.flAliplay");
        UserInfo2 userInfo = UserInfo2.INSTANCE;
        // Each channel row is shown only while its switch in UserInfo2 reads true.
        findViewById.setVisibility(userInfo.getAliPaySwitch() ? View.VISIBLE : View.GONE);
        View findViewById2 = getBinding().secondLayout;
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialogDataBinding.flWechat");
        findViewById2.setVisibility(userInfo.getWechatPaySwitch() ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on every show(). The dialog is reused (VideoEditActivity keeps one), and dismiss
     * unregisters, so registering here keeps WXPayEvent arriving when it is shown again.
     */
    @Override
    protected final void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void configureWindow(Window window) {
        if (window != null) {
            // Colour 0 is fully transparent, so only what the layout draws is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        WindowManager.LayoutParams attributes = null;
        WindowManager.LayoutParams attributes2 = window != null ? window.getAttributes() : null;
        if (attributes2 != null) {
            attributes2.gravity = 17; // 居中
        }
        WindowManager.LayoutParams attributes3 = window != null ? window.getAttributes() : null;
        if (attributes3 != null) {
            // Zero leaves the screen behind the dialog undimmed.
            attributes3.dimAmount = 0.0f;
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Removing the decor padding lets the full-width setting below reach the screen
                // edges.
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        if (window != null) {
            attributes = window.getAttributes();
        }
        if (attributes != null) {
            attributes.width = -1; // 满屏幕宽度
        }
        if (window != null) {
            // Writes the changed attributes back so the window applies them.
            window.setAttributes(window.getAttributes());
        }
    }

    /**
     * A null message is shown as empty text. Dismissing the loading dialog here lets each error
     * path report and stop the spinner in one call.
     */
    public final void showToast(String str) {
        Toast.makeText(getContext(), str == null ? "" : str, Toast.LENGTH_LONG).show();
        ((LoadingDialog) this.loadingDialogLazy.getValue()).dismiss();
    }

    @Override
    public final void onClickId(Integer num) {
        if (num != null && num.intValue() == 2131231263) { // 支付按钮
            // The checkbox selection states are the chosen channel; selectPayType keeps at most
            // one of them selected.
            boolean isSelected = ((ImageView) findViewById(R.id.cb_aliplay)).isSelected();
            boolean isSelected2 = ((ImageView) findViewById(R.id.cb_wechat)).isSelected();
            if (isSelected || isSelected2) {
                // Guards against showing the loading dialog twice on repeated taps.
                if (!((LoadingDialog) this.loadingDialogLazy.getValue()).isShowing()) {
                    ((LoadingDialog) this.loadingDialogLazy.getValue()).show();
                }
                try {
                    // An index outside the list, for example any index on an empty list, throws
                    // here and is caught below.
                    ProductInfo productInfo = (ProductInfo) getViewModel().getProductList().get(this.selectedProductIndex);

                    VipModel vipModel = getViewModel();
                    Context context = getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    int productId = productInfo.getProductId();
                    // isSelected is true when the Alipay box is chosen; the callback receives that
                    // flag with the product.
                    PayOrderCallback onResult = new PayOrderCallback(this, isSelected, productInfo);
                    PayErrorCallback onError = new PayErrorCallback(this);

                    // Creates the order for productId; failures go to onError and the result to
                    // onResult.
                    vipModel.request(
                            (scope, cont) -> CreatePayOrderTaskKt.CreatePayOrderTask(vipModel, productId, context, cont),
                            onError,
                            onResult
                    );
                    return;
                } catch (Exception e) {
                    showToast(e.getLocalizedMessage());
                    return;
                }
            }
            // Reached when neither box is selected, so no order is created.
            Toast.makeText(getContext(), "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f", Toast.LENGTH_LONG).show();
        } else if (num != null && num.intValue() == R.id.fl_wechat) {
            selectPayType(0);
        } else if (num != null && num.intValue() == R.id.fl_aliplay) {
            selectPayType(1);
        } else if (num != null && num.intValue() == 2131230989) { // 关闭按钮
            dismiss();
        }
    }

    /**
     * The user info is refreshed for every result code, with callbacks that discard the outcome.
     */
    public final void onPayResult(int payResult) {
        LoginModel loginModel = (LoginModel) this.userManagerLazy.getValue();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        loginModel.getUserInfo(context, NoOpUserInfoHandler.INSTANCE, NoOpErrorHandler.INSTANCE);

        // 支付结果判断，0 表示成功
        if (payResult == 0) {
            VipModel vipModel = getViewModel();
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");

            // On success: stop the spinner, record the event, show a toast and close. On error:
            // show the message and stop the spinner, while the dialog stays open.
            vipModel.queryOrder(
                    context2,
                    this.orderNo,
                    new Function1<Object, Unit>() {
                        @Override
                        public Unit invoke(Object n1) {
                            Intrinsics.checkNotNullParameter(n1, "it");
                            ((LoadingDialog) RemainPayDialog.this.loadingDialogLazy.getValue()).dismiss();
                            PaymentTracker.cancelPaymentClick();
                            Toast.makeText(RemainPayDialog.this.getContext(), "\u652f\u4ed8\u5b8c\u6210", Toast.LENGTH_LONG).show();
                            RemainPayDialog.this.dismiss();
                            return Unit.INSTANCE;
                        }
                    },
                    new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable th) {
                            Throwable th2 = th;
                            Intrinsics.checkNotNullParameter(th2, "it");
                            RemainPayDialog remainPayDialog = RemainPayDialog.this;
                            String localizedMessage = th2.getLocalizedMessage();
                            int i = RemainPayDialog.DEFAULT_INDEX;
                            remainPayDialog.showToast(localizedMessage);
                            return Unit.INSTANCE;
                        }
                    }
            );
            return;
        }

        // 其他结果，显示失败提示
        showToast("\u652f\u4ed8\u5931\u8d25");
    }

    /**
     * Index 0 selects WeChat and 1 selects Alipay. Any other value, such as -1, clears both boxes.
     */
    public final void selectPayType(int index) {
        ((ImageView) findViewById(R.id.cb_wechat)).setSelected(index == 0);
        ((ImageView) findViewById(R.id.cb_aliplay)).setSelected(index == 1);
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public final void dismiss() {
        // The unregister below pairs with the register in onStart.
        super.dismiss();
        // 【解绑】
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void reset() {
        // The loading dialog stays up until the product request succeeds or fails.
        if (!((LoadingDialog) this.loadingDialogLazy.getValue()).isShowing()) {
            ((LoadingDialog) this.loadingDialogLazy.getValue()).show();
        }

        VipModel viewModel = getViewModel();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        Function1<Object, Unit> onSuccess = new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ((LoadingDialog) RemainPayDialog.this.loadingDialogLazy.getValue()).dismiss();
                Dialog dialog = RemainPayDialog.this;
                int intValue = R.id.rv_price;
                ((RecyclerView) dialog.findViewById(intValue)).setLayoutManager(new LinearLayoutManager(RemainPayDialog.this.getContext()));
                // On an empty list nothing is preselected, but the content layout is still shown.
                if (!RemainPayDialog.this.getViewModel().getProductList().isEmpty()) {
                    ((ProductInfo) RemainPayDialog.this.getViewModel().getProductList().get(0)).setSelect(true);
                }
                ((RecyclerView) RemainPayDialog.this.findViewById(intValue)).setAdapter(new RemainPriceAdapter(RemainPayDialog.this.getViewModel().getProductList(), new PriceItemClickListener(RemainPayDialog.this)));
                View findViewById = RemainPayDialog.this.getBinding().thirdLayout;
                Intrinsics.checkNotNullExpressionValue(findViewById, "ll_content");
                findViewById.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        };
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                Throwable th2 = th;
                Intrinsics.checkNotNullParameter(th2, "it");
                // showToast also closes the loading dialog opened at the start of reset.
                RemainPayDialog.this.showToast(th2.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        };
        // onSuccess reads the product list from the view model, so it is wrapped in a
        // ProductListCallback built with that same view model.
        viewModel.request((scope, cont) -> GetDialogProductListTaskKt.GetDialogProductListTask(context, cont), onError,
                new ProductListCallback(viewModel, onSuccess));

        // Preselect a channel whose row is shown: WeChat, else Alipay, else none.
        selectPayType(UserInfo2.INSTANCE.getWechatPaySwitch() ? 0 : UserInfo2.INSTANCE.getAliPaySwitch() ? 1 : -1);
    }

    /**
     * The first call builds the model through VipModelFactory; later calls return that same
     * instance.
     */
    public final VipModel getViewModel() {
        return (VipModel) this.viewModelLazy.getValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void subscribeFun(WXPayEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // 延迟 5 秒处理微信支付事件
        new Handler(Looper.getMainLooper()).postDelayed(new EventRunnable(0, this, event), 5000L);
    }
}
