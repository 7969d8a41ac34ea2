/*
 * Maps seven ids into an eight-slot array, passes five found views to the parent, and reads two
 * image views and a recycler view only as constructor locals. The root layout in slot 0 also
 * becomes the parent's thirdLayout field, so its tag is cleared through that field. The rest
 * follows the same cycle: store the binding on the root, call invalidateAll, then let
 * executeBindings clear the flags.
 */
package com.eltatec.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogRemainPayBindingImpl extends DialogRemainPayBinding {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231116, 1);
        sViewsWithIds.put(2131230945, 2);
        sViewsWithIds.put(2131230856, 3);
        sViewsWithIds.put(2131230939, 4);
        sViewsWithIds.put(2131230855, 5);
        sViewsWithIds.put(2131231263, 6);
        sViewsWithIds.put(2131230989, 7);
    }

    public DialogRemainPayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: slot 0 for the root, slots 1 to 7 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogRemainPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing slot 0 here makes thirdLayout the same object as the root layout, which is why
        // the tag is cleared through that field below.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        android.widget.ImageView firstImage = (android.widget.ImageView) bindings[5];
        android.widget.ImageView secondImage = (android.widget.ImageView) bindings[3];
        androidx.recyclerview.widget.RecyclerView listView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Clears the root's tag via thirdLayout; this must run after the parent constructor, since
        // the field is only set there.
        this.thirdLayout.setTag(null);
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
        // With nothing bound, a rebind only resets the flags, which turns hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
