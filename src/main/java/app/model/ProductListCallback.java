/*
 * Completion callback for a product list load. It appends every received ProductInfo to the
 * model's product list without clearing it first, so repeated loads accumulate, then passes the
 * same list to onComplete. A null list is rejected before anything is appended.
 */
package app.model;

import com.eltatec.cn.model.bean.ProductInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ProductListCallback extends Lambda
        implements Function1 {

    public final VipModel model;
    public final Function1<Object, Unit> onComplete;

    @Override
    public Object invoke(Object it) {
        this.invoke((List)it);
        return Unit.INSTANCE;
    }

    public final void invoke(List<ProductInfo> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.model.getProductList().addAll(it);
        this.onComplete.invoke((Object)it);
    }

    public ProductListCallback(VipModel model, Function1<Object, Unit> onComplete) {
        super(1);
        this.model = model;
        this.onComplete = onComplete;
    }
}
