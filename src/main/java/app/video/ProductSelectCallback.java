/*
 * Runs after the product list has loaded. It closes the loading dialog, marks the first product
 * selected and hands the list to the VipActivity, if the presenter still references one.
 */
package app.video;

import com.eltatec.cn.activity.VipActivity;
import com.eltatec.cn.model.bean.ProductInfo;

public final class ProductSelectCallback extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final VipPayPresenter presenter;

    public ProductSelectCallback(VipPayPresenter vipPayPresenter) {
        super(1);
        this.presenter = vipPayPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        onProductsLoaded(obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void onProductsLoaded(Object obj) {
        // The loaded value itself is only null-checked; the list shown is read from the VipModel
        // instead.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        this.presenter.getLoadingDialog().dismiss();
        // The first product starts out selected
        // Guarded: the filter may keep no product, and get(0) would throw.
        if (!this.presenter.getVipModel().getProductList().isEmpty()) ((ProductInfo) this.presenter.getVipModel().getProductList().get(0)).setSelect(true);
        // If the activity reference is empty, the selection is still set but nothing is displayed.
        VipActivity vipActivity = this.presenter.ref.get();
        if (vipActivity != null) {
            vipActivity.setProductList(this.presenter.getVipModel().getProductList());
        }
    }
}
