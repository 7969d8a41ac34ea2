/*
 * Fills ItemVipPriceBinding's six view fields from a seven-slot array built by mapBindings, and
 * binds no data. Each id in the static table names a slot, and the constructor moves each slot
 * into its field; the ConstraintLayout root in slot 0 only has its tag cleared. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty bit, read and written under this object's
 * lock.
 */
package com.eltatec.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ItemVipPriceBindingImpl extends ItemVipPriceBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231266, 1);
        sViewsWithIds.put(2131231026, 2);
        sViewsWithIds.put(2131231282, 3);
        sViewsWithIds.put(2131231267, 4);
        sViewsWithIds.put(2131231280, 5);
        sViewsWithIds.put(2131231261, 6);
    }

    public ItemVipPriceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root plus the six table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemVipPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: card 2, discount 6, price 1, subtitle 4, title 5,
        // unit 3. Changing the table without updating these indexes puts views in the wrong fields
        // or fails a cast.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
