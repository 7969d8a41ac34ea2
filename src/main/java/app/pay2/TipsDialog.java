/*
 * Shows a message with a confirm button and runs a caller-supplied action when the confirm view is
 * clicked. Its text fields are public so callers can set them after construction, and both reset
 * and show copy them into the views. Every click, confirmed or not, ends by dismissing.
 */
package app.pay2;

import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.TextView;

import com.eltatec.cn.R;
import com.eltatec.cn.databinding.DialogTipsBinding;

import drawable.DrawableFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 提示对话框
 */

public final class TipsDialog extends BaseBindingDialog<DialogTipsBinding> {
    public final Function0<Unit> onSureClick;
    /**
     * Both texts are plain mutable fields, and changes take effect only the next time reset or
     * show writes them to the views.
     */
    public String tipsText, sureText;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    public final void reset() {

        ((TextView) findViewById(R.id.tv_tips)).setText(tipsText);
        ((TextView) findViewById(R.id.tv_sure)).setText(sureText);
        // Gives the root a rounded background with a radius of 30 and colour -1, and the title a
        // rounded light-grey background with a radius of 10.
        getBinding().rootLayout.setBackground(DrawableFactory.createRoundedDrawable(30f, null, -1));
        getBinding().titleText.setBackground(DrawableFactory.createRoundedDrawable(10f, null, Color.parseColor("#F5F5F5")));
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded drawable's corners show instead of
            // a rectangular frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
    @Override
    public final void show() {
        super.show();
        ((TextView) findViewById(R.id.tv_tips)).setText(tipsText);
        ((TextView) findViewById(R.id.tv_sure)).setText(sureText);
    }
    @Override
    public final void configureWindow(Window window) {
    }

    @Override
    public final void setClickListeners() {
        getBinding().messageText.setOnClickListener(this);
        getBinding().titleText.setOnClickListener(this);
    }

    @Override
    public final void onClickId(Integer integer) {
        // The sure action runs only for this one literal id. dismiss still follows, so the dialog
        // closes after the action.
        if (integer != null && integer == 2131231279) {
            onSureClick.invoke();
        }
        dismiss();
    }

    @Override
    public final void initData() {
    }

    public TipsDialog(Context context, Function0<Unit> onSureClick) {
        super(context);
        this.onSureClick = onSureClick;
        // The tips text defaults to empty and the button text to the confirm label, so the dialog
        // shows only the button until a caller assigns the message.
        this.tipsText = "";
        this.sureText = "确定";
    }
}
