/*
 * Receives a loaded product list for the VipModel it holds, appends the VIP-priced products to
 * that model's product list, then hands the list on to the caller.
 */
package app.model;

import com.eltatec.cn.model.bean.ProductInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipPriceFilterCallback extends Lambda implements Function1 {
    public final Function1<Object, Unit> $onComplete;
    public final VipModel this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public VipPriceFilterCallback(VipModel vipModel, Function1<Object, Unit> onComplete) {
        super(1);
        this.this$0 = vipModel;
        this.$onComplete = onComplete;
    }

    public final void invoke(List<ProductInfo> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<ProductInfo> productList = this.this$0.getProductList();
        Iterable items = it;
        Collection vipProducts = new ArrayList();
        // Keeps input order, so for A (VIP), B (not VIP), C (VIP) it collects A and then C.
        for (Object element : items) {
            ProductInfo product = (ProductInfo) element;
            if (product.isVipPrice()) {
                vipProducts.add(element);
            }
        }
        productList.addAll(vipProducts);
        // The caller receives the full unfiltered list, so B above still reaches it even though it
        // was not added.
        this.$onComplete.invoke(it);
    }
}
