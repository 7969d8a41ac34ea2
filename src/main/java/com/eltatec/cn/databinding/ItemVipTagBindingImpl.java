/*
 * Checks the shape of a CardView-rooted tag item and attaches itself to it, with no view fields
 * and no data. mapBindings finds the two views with ids, and the constructor casts them and drops
 * them. It then clears the tag on the root, records this binding there and requests a first pass.
 * The dirty bit set there is all that hasPendingBindings reports and all that executeBindings
 * clears.
 */
package com.eltatec.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class ItemVipTagBindingImpl extends ItemVipTagBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131230997, 1);
        sViewsWithIds.put(2131231280, 2);
    }

    public ItemVipTagBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root at 0, and the ImageView and TextView at 1 and 2, placed there by
        // the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemVipTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // these views have ids but no fields; they are only checked for their type
        ImageView unboundIcon = (ImageView) bindings[1];
        TextView unboundText = (TextView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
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
        // Only the flag is reset and no view is written, so a pass does nothing beyond taking the
        // lock.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
