/*
 * Shows a data-binding dialog with a transparent window background and no click listeners of its
 * own, which closes whenever onClickId is called, whatever id it gets.
 */
package app.pay2;

import android.graphics.drawable.ColorDrawable;

import com.eltatec.cn.databinding.DialogLoadingBinding;

public final class LoadingDialog extends app.pay2.BaseBindingDialog<com.eltatec.cn.databinding.DialogLoadingBinding> {

    public LoadingDialog(android.content.Context context) {
        super(context);
    }

    @java.lang.Override()
    public final int getLayoutId() {
        return 2131427388;
    }

    @java.lang.Override()
    public final void configureWindow(android.view.Window window) {
        if (window != null) {
            // A ColorDrawable of color 0 is fully transparent, so the window's default background
            // is not drawn behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (window != null) {
            window.setAttributes(window.getAttributes());
        }
    }

    @java.lang.Override()
    public final void setClickListeners() {
    }

    @java.lang.Override()
    public final void onClickId(java.lang.Integer btn) {
        // The id is never read, so any value, including null, dismisses the dialog.
        dismiss();
    }

    @java.lang.Override()
    public final void reset() {
    }
}
