/*
 * Drives the VIP purchase screen for a VipActivity reached through ref, which may yield null and
 * is checked before most UI calls. A main-looper Handler turns a payment result map into
 * onPayResult(0) or onPayResult(-2). On success the presenter shows a loading dialog and confirms
 * the stored order through VipModel.queryOrder, then closes the activity when that succeeds;
 * failures go to showError. buildEquityList and selectProduct rebuild the VipModel lists and push
 * them to the activity. The WeChat API, dialog and models are created lazily on first use, and the
 * MediaPlayer callbacks keep a video playing in a loop.
 */
package app.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.VipActivity;
import com.eltatec.cn.adapter.VipEquityAdapter;
import com.eltatec.cn.model.bean.PayResult;
import com.eltatec.cn.model.bean.ProductInfo;
import com.eltatec.cn.model.bean.UserInfo;
import com.eltatec.cn.model.bean.VipEquity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.job.SoftRefHolder;
import app.ui.callbacks.NoopViewAction;
import app.model.LoginModel;
import app.model.VipModel;
import app.pay2.LoadingDialog;
import app.network.config.RequestConfig;
import mimeTro.PaymentTracker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class VipPayPresenter extends SoftRefHolder<VipActivity> implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Each value is created on its first getValue. wxApi and loadingDialog need the activity to
     * still be held at that moment, because their initializers fail checkNotNull on a null ref.
     */
    public final Lazy wxApi;
    public final Lazy loginModel;
    public final Lazy loadingDialog;
    public final Lazy vipModel;
    public final Handler handler;

    /**
     * Index last passed to selectProduct; 0 means nothing is selected.
     */
    public int selectedProduct;
    /**
     * Read only when a success result is confirmed, and holds an empty string until an order
     * number is stored.
     */
    public String payOrderNo;

    public VipPayPresenter(VipActivity activity) {
        super(activity);

        wxApi = LazyKt.lazy(new Function0<IWXAPI>() {
            @Override
            public IWXAPI invoke() {
                Object obj = ref.get();
                Intrinsics.checkNotNull(obj);
                return WXAPIFactory.createWXAPI((Context) obj, RequestConfig.getWechatAppId(), true);
            }
        });

        loginModel = LazyKt.lazy(new Function0<LoginModel>() {
            @Override
            public LoginModel invoke() {
                return new LoginModel();
            }
        });

        loadingDialog = LazyKt.lazy(new Function0<LoadingDialog>() {
            @Override
            public LoadingDialog invoke() {
                Object obj = ref.get();
                Intrinsics.checkNotNull(obj);
                return new LoadingDialog((Context) obj);
            }
        });

        payOrderNo = "";
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so onPayResult and the toasts and dialog it drives run on the
        // UI thread whatever thread posts the result. Only messages with what == 1 are handled,
        // and their obj must be a Map or the cast throws.
        handler = new Handler(mainLooper) {
            @Override
            @SuppressLint({"HandlerLeak"})
            public final void handleMessage(Message message) {
                Intrinsics.checkNotNullParameter(message, "msg");
                if (message.what == 1) {
                    Object obj = message.obj;
                    Map map = (Map) obj;
                    PayResult payResult = new PayResult(map);
                    payResult.getResult();
                    // "9000" marks a successful payment
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        onPayResult(0);
                    } else {
                        onPayResult(-2);
                    }
                }
            }
        };

        vipModel = LazyKt.lazy(new Function0<VipModel>() {
            @Override
            public VipModel invoke() {
                return new VipModel();
            }
        });
    }

    /**
     * Any result other than 0 counts as failure: the handler passes -2, which shows a fixed
     * failure toast and dismisses the loading dialog. The user info request made first runs in
     * both cases, and its callbacks ignore the outcome.
     */
    public final void onPayResult(int result) {
        LoginModel loginModel = (LoginModel) this.loginModel.getValue();
        Object context = ref.get();
        Intrinsics.checkNotNull(context);
        loginModel.getUserInfo((Context) context, new Function1<UserInfo, Unit>() {
            @Override
            public Unit invoke(UserInfo userInfo) {
                Intrinsics.checkNotNullParameter(userInfo, "it");
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            }
        });

        // On success the order is confirmed with payOrderNo, which PayOrderCallback sets when
        // the order is created.
        if (result == 0) {
            // The dialog stays up until queryOrder answers: the success callback dismisses it, and
            // the failure path dismisses it inside showError.
            showLoading();
            VipModel vm = getVipModel();

            Object context2 = ref.get();
            Intrinsics.checkNotNull(context2);

            class PaySuccessCallback extends Lambda<Unit> implements Function1<Object, Unit> {
                PaySuccessCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(Object it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    getLoadingDialog().dismiss();
                    // Clears the payment tracker, then shows a completion toast and finishes the
                    // activity. Both later steps re-read ref because the activity may be gone by
                    // the time the query answers.
                    PaymentTracker.cancelPaymentClick();

                    Object activity = ref.get();
                    if (activity != null) {
                        ((VipActivity) activity).showToast("支付完成");
                    }
                    Object finishing = ref.get();
                    if (finishing != null) {
                        ((VipActivity) finishing).finish();
                    }
                    return Unit.INSTANCE;
                }
            }

            class PayFailureCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
                PayFailureCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    String msg = it.getLocalizedMessage();
                    showError(msg);
                    return Unit.INSTANCE;
                }
            }

            vm.queryOrder((Context) context2, payOrderNo, new PaySuccessCallback(), new PayFailureCallback());
        } else {
            showError("支付失败");
        }
    }

    /**
     * Toasts only while the activity is held, but dismisses the loading dialog in either case so
     * no spinner is left showing.
     */
    public final void showError(String msg) {
        Object activity = ref.get();
        if (activity != null) {
            ((VipActivity) activity).showToast(msg);
        }
        getLoadingDialog().dismiss();
    }

    /**
     * Rebuilds the equity list from scratch, and the clear stops repeated calls from piling up
     * duplicates. discount is attached only to the first entry; with isLong true an extra entry is
     * inserted second, giving 8 items instead of 7.
     */
    public final void buildEquityList(int discount, boolean isLong) {
        VipModel vm = getVipModel();
        vm.getVipEquityList().clear();

        List equityList = vm.getVipEquityList();
        equityList.add(new VipEquity(2131492931, "智能修改", "二次创作，剪辑视频微改动", discount));

        if (isLong) {
            List equityList2 = vm.getVipEquityList();
            equityList2.add(new VipEquity(2131165297, "代理权限", "直播，短视频推广大使", 0));
        }

        List equityList3 = vm.getVipEquityList();
        equityList3.add(new VipEquity(2131492927, "不限次数", "解锁首页所有视频", 0));

        List equityList4 = vm.getVipEquityList();
        equityList4.add(new VipEquity(2131492924, "高清视频", "无水印导出视频", 0));

        List equityList5 = vm.getVipEquityList();
        equityList5.add(new VipEquity(2131492918, "无广告", "纯净绿色版本", 0));

        List equityList6 = vm.getVipEquityList();
        equityList6.add(new VipEquity(2131492922, "自定义制作", "解锁全部标签", 0));

        List equityList7 = vm.getVipEquityList();
        equityList7.add(new VipEquity(2131492923, "快速制作", "享受专属通道", 0));

        List equityList8 = vm.getVipEquityList();
        equityList8.add(new VipEquity(2131492925, "独家视频", "大量爆火视频", 0));

        Object activity = ref.get();
        if (activity != null) {
            List<VipEquity> equityList9 = getVipModel().getVipEquityList();
            Intrinsics.checkNotNullParameter(equityList9, "equityList");
            // Both lookups use the same view id. The grid gets 2 columns, so 8 entries fill 4 full
            // rows, and 7 entries take 4 rows with the last row half full.
            int rv_vip = R.id.rv_vip;
            RecyclerView recyclerView = (RecyclerView) ((VipActivity) activity).findCachedView(rv_vip);
            GridLayoutManager layoutManager = new GridLayoutManager((Context) activity, 2);
            recyclerView.setLayoutManager(layoutManager);

            RecyclerView recyclerView2 = (RecyclerView) ((VipActivity) activity).findCachedView(rv_vip);
            VipEquityAdapter adapter = new VipEquityAdapter(equityList9, NoopViewAction.INSTANCE);
            recyclerView2.setAdapter((RecyclerView.Adapter) adapter);
        }
    }

    /**
     * Selects by flagging each product whose position equals index; for example, index 2 with
     * three products leaves items 0 and 1 unselected and item 2 selected, while an index past the
     * list clears all. The activity then receives the whole updated list, and selectedProduct is
     * stored last.
     */
    public final void selectProduct(int index) {
        // index 0 clears every selection
        if (index == 0) {
            Iterator iterator = getVipModel().getProductList().iterator();
            while (iterator.hasNext()) {
                ((ProductInfo) iterator.next()).setSelect(false);
            }
        } else {
            int size = getVipModel().getProductList().size();
            for (int i = 0; i < size; i++) {
                getVipModel().getProductList().get(i).setSelect(index == i);
            }
        }

        Object activity = ref.get();
        if (activity != null) {
            ((VipActivity) activity).setProductList(getVipModel().getProductList());
        }

        selectedProduct = index;
    }

    /**
     * The isShowing check keeps repeated calls from calling show on a dialog that is already up.
     */
    public final void showLoading() {
        if (!getLoadingDialog().isShowing()) {
            getLoadingDialog().show();
        }
    }

    /**
     * Starts playback as soon as the player is ready; a null player is ignored.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * When the first run ends, looping is switched on and playback restarts, so later runs repeat
     * through the player's own looping.
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) loadingDialog.getValue();
    }

    public final VipModel getVipModel() {
        return (VipModel) vipModel.getValue();
    }
}
