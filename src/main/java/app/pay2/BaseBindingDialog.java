/*
 * Builds a base Android dialog that inflates a data-binding layout and runs a fixed setup order
 * for its subclasses. onCreate removes the title, lets the subclass adjust the window, and
 * inflates the layout from getLayoutId into binding. It then calls initData, setClickListeners and
 * reset in that order. onClick converts the clicked view to its id and forwards it to onClickId.
 */
package app.pay2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dialog.DialogActions;

public abstract class BaseBindingDialog<V extends ViewDataBinding> extends android.app.Dialog implements dialog.DialogActions {
    public V binding;

    public BaseBindingDialog(android.content.Context context) {
        super(context);
    }

    public void initData() {
    }

    public abstract void configureWindow(android.view.Window window);

    public final V getBinding() {
        return binding;
    }

    @java.lang.Override()
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        Window attributesWindow = getWindow();
        if (attributesWindow != null) {
            attributesWindow.getAttributes();
        }
        configureWindow(window);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null,
                false);
        // The cast is unchecked, so V must match the binding generated for getLayoutId, or later
        // typed field access fails with ClassCastException.
        binding = (V) inflated;
        setContentView(getBinding().getRoot());
        initData();
        setClickListeners();
        reset();
    }

    @java.lang.Override()
    public final void onClick(android.view.View v) {
        onClickId(v != null ? Integer.valueOf(v.getId()) : null);
    }
}
