package app.video;

import com.eltatec.cn.activity.VipActivity;
import com.eltatec.cn.model.bean.ProductInfo;

public final class ProductSelectCallback extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2
        implements O0oOu227O0oOu27cu227.O0o0ou16fO0o0ou37bu16f_2 {
    public final VipPayPresenter presenter;

    public ProductSelectCallback(VipPayPresenter vipPayPresenter) {
        super(1);
        this.presenter = vipPayPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        onProductsLoaded(obj);
        return ooo0ou208ooo0ou2b9u208.O0o00u16cO0o00u339u16c_2.oOooOęoOooOၑę;
    }

    public final void onProductsLoaded(Object obj) {
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O00ooťO00ooӂť(obj, "it");
        this.presenter.getLoadingDialog().dismiss();
        // The first product starts out selected
        ((ProductInfo) this.presenter.getModel().getProductList().get(0)).setSelect(true);
        VipActivity vipActivity = this.presenter.viewHolder.get();
        // The activity may be gone, and then the list is not pushed to any view.
        if (vipActivity != null) {
            vipActivity.setProductList(this.presenter.getModel().getProductList());
        }
    }
}
