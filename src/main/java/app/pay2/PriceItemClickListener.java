/*
 * Click callback for rows of the price list that reset builds in RemainPayDialog. A click marks
 * exactly one product selected and redraws the list. It also records the row index in the dialog's
 * selectedProductIndex, which the pay click later reads.
 */
package app.pay2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.model.bean.ProductInfo;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PriceItemClickListener extends Lambda implements Function3 {
    public final RemainPayDialog this$0;

    public PriceItemClickListener(RemainPayDialog remainPayDialog) {
        super(3);
        this.this$0 = remainPayDialog;
    }

    /**
     * The middle int is not read; position is the clicked row. Example: three products and
     * position 1 leave the flags false, true, false.
     */
    public final void invoke(View view, int i, int position) {
        RemainPayDialog remainPayDialog = this.this$0;
        int defaultIndex = RemainPayDialog.DEFAULT_INDEX;
        int size = remainPayDialog.getViewModel().getProductList().size();
        for (int index = 0; index < size; index++) {
            ((ProductInfo) remainPayDialog.getViewModel().getProductList().get(index)).setSelect(position == index);
        }
        RecyclerView.Adapter adapter = ((RecyclerView) remainPayDialog.findViewById(R.id.rv_price)).getAdapter();
        if (adapter != null) {
            // A full refresh is needed because the flags of both the old and the new row change.
            adapter.notifyDataSetChanged();
        }
        remainPayDialog.selectedProductIndex = position;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object view, Object num, Object num2) {
        // Unboxes the two Number arguments before delegating; a non-Number argument fails with
        // ClassCastException.
        invoke((View) view, ((Number) num).intValue(), ((Number) num2).intValue());
        return Unit.INSTANCE;
    }
}
