/*
 * Maps seven ids to slots in an eight-slot array, passes four of the found views to the parent's
 * fields, and keeps the icon, title and label views only as constructor locals. The root here is a
 * LinearLayoutCompat, so the cast on slot 0 must match the layout's root type or construction
 * fails with a ClassCastException. After tagging the root, invalidateAll starts a rebind cycle
 * that executeBindings closes by clearing the flags.
 */
package com.eltatec.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogPcBindingImpl extends DialogPcBinding {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131230978, 1);
        sViewsWithIds.put(2131231285, 2);
        sViewsWithIds.put(2131230920, 3);
        sViewsWithIds.put(2131230921, 4);
        sViewsWithIds.put(2131231286, 5);
        sViewsWithIds.put(2131231230, 6);
        sViewsWithIds.put(2131231235, 7);
    }

    public DialogPcBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: 0 holds the root and 1 to 7 hold the seven mapped ids; null means there are
        // no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogPcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 5 are not passed up; the three locals below read them instead.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        androidx.appcompat.widget.AppCompatImageView iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        android.widget.TextView titleView = (android.widget.TextView) bindings[2];
        android.widget.TextView labelView = (android.widget.TextView) bindings[5];
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flags at 1, so hasPendingBindings reports true until the first
        // executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
