/*
 * Maps six ids into a seven-slot array, passes the root layout and three other views to the
 * parent, and reads three image views only as constructor locals. The root layout doubles as the
 * parent's rootLayout field, so its tag is cleared through that field. The binding is then stored
 * on the root, and invalidateAll starts the rebind cycle.
 */
package com.eltatec.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogSelectFaceImgBindingImpl extends DialogSelectFaceImgBinding {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231235, 1);
        sViewsWithIds.put(2131230993, 2);
        sViewsWithIds.put(2131230994, 3);
        sViewsWithIds.put(2131230995, 4);
        sViewsWithIds.put(2131231265, 5);
        sViewsWithIds.put(2131231234, 6);
    }

    public DialogSelectFaceImgBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: 0 for the root and 1 to 6 for the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogSelectFaceImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ, so any change to the map must be mirrored in the
        // indices passed here.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        android.widget.ImageView firstImage = (android.widget.ImageView) bindings[2];
        android.widget.ImageView secondImage = (android.widget.ImageView) bindings[3];
        android.widget.ImageView thirdImage = (android.widget.ImageView) bindings[4];
        // Clearing the tag must wait until the parent constructor has set rootLayout.
        this.rootLayout.setTag(null);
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
        // With no observed fields, this never requests a rebind.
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
