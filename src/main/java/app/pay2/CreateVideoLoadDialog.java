/*
 * Shows a message dialog with two tappable labels on a transparent window. Either label dismisses
 * it. A click on the view with the checked id first opens MyVideoActivity. The message is written
 * into fourthLabel in reset during creation and again on every show, so changing message before a
 * later show updates the text.
 */
package app.pay2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.databinding.DialogCreateVideoLoadBinding;

import app.crypto.AppUtils;
import drawable.DrawableFactory;

public final class CreateVideoLoadDialog extends app.pay2.BaseBindingDialog<com.eltatec.cn.databinding.DialogCreateVideoLoadBinding> {
    /**
     * Text for fourthLabel; assign it before calling show.
     */
    public java.lang.String message = "";

    public CreateVideoLoadDialog(android.content.Context context) {
        super(context);
    }

    @java.lang.Override()
    public final int getLayoutId() {
        return 2131427387;
    }

    @java.lang.Override()
    public final void setClickListeners() {
        getBinding().firstLabel.setOnClickListener(this);
        getBinding().secondLabel.setOnClickListener(this);
    }

    @java.lang.Override()
    public final void configureWindow(android.view.Window window) {
        if (window != null) {
            // A zero colour is fully transparent, so only the layout's own rounded label
            // backgrounds are drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (window != null) {
            window.setAttributes(window.getAttributes());
        }
    }

    @java.lang.Override()
    public final void onClickId(java.lang.Integer btn) {
        // Only this id launches the activity; any other click, including a null view, just
        // dismisses.
        if (btn != null && btn.intValue() == 2131231252) {
            AppUtils.startActivity(MyVideoActivity.class);
        }
        dismiss();
    }

    @java.lang.Override()
    public final void reset() {
        getBinding().firstLabel
                .setBackground(DrawableFactory.createRoundedDrawable(10.0F, null,
                Color.parseColor("#E3F1EE")));
        getBinding().secondLabel
                .setBackground(DrawableFactory.createRoundedDrawable(10.0F, null,
                Color.parseColor("#7B63FF")));
        getBinding().fourthLabel.setText(message);
    }

    @java.lang.Override()
    public final void show() {
        super.show();
        getBinding().fourthLabel.setText(message);
    }
}
