/*
 * Shows a non-cancellable message dialog on a transparent window. The message is written into
 * titleText in reset and again on every show. setClickListeners registers no views. onClickId
 * opens MyVideoActivity for the matching id and always dismisses.
 */
package app.pay2;

import android.graphics.drawable.ColorDrawable;

import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.databinding.DialogVideoEditLoadBinding;

import app.crypto.AppUtils;

public final class VideoEditLoadDialog extends app.pay2.BaseBindingDialog<com.eltatec.cn.databinding.DialogVideoEditLoadBinding> {
    public java.lang.String message = "";

    public VideoEditLoadDialog(android.content.Context context) {
        super(context);
    }

    @java.lang.Override()
    public final int getLayoutId() {
        return 2131427395;
    }

    @java.lang.Override()
    public final void configureWindow(android.view.Window window) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (window != null) {
            window.setAttributes(window.getAttributes());
        }
        // This runs inside configureWindow, before the layout is inflated, so back presses and
        // outside touches never dismiss this dialog.
        setCancelable(false);
    }

    @java.lang.Override()
    public final void setClickListeners() {
    }

    @java.lang.Override()
    public final void onClickId(java.lang.Integer btn) {
        if (btn != null && btn.intValue() == 2131231252) {
            AppUtils.startActivity(MyVideoActivity.class);
        }
        dismiss();
    }

    @java.lang.Override()
    public final void reset() {
        getBinding().titleText.setText(message);
    }

    @java.lang.Override()
    public final void show() {
        super.show();
        getBinding().titleText.setText(message);
    }
}
