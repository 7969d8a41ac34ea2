/*
 * Finds the dialog's views by id, hands four of them to the parent as its labels, and runs a
 * minimal rebind cycle. Construction maps the views, tags the root, then calls invalidateAll. The
 * later executeBindings only clears the dirty state that hasPendingBindings reports.
 */
package com.eltatec.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogCreateVideoLoadBindingImpl extends DialogCreateVideoLoadBinding {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231282, 1);
        sViewsWithIds.put(2131231268, 2);
        sViewsWithIds.put(2131231235, 3);
        sViewsWithIds.put(2131231252, 4);
    }

    public DialogCreateVideoLoadBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Asks for an array of 5 slots: slot 0 for the root layout and slots 1 to 4 for the four
        // mapped ids; null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogCreateVideoLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Labels take slots out of map order, so adding a view to the map means rechecking every
        // index passed here, not only the new one.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 1 under the lock marks a rebind as due before requestRebind schedules
                // it.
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
