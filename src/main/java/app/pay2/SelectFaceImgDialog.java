/*
 * Shows a bottom-style choice dialog whose clicks run either a camera action or an album action
 * supplied by DeepFaceActivity. Any other click closes it. The base dialog calls the overridden
 * hooks for layout, window, listener and data setup.
 */
package app.pay2;

import android.view.Window;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.DeepFaceActivity;
import com.eltatec.cn.databinding.DialogSelectFaceImgBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 选择图片对话框
 */

public final class SelectFaceImgDialog extends BaseBindingDialog<DialogSelectFaceImgBinding> {
    public final Function0<Unit> albumAction;
    public final Function0<Unit> cameraAction;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_select_face_img;
    }

    @Override
    public final void reset() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Because the dialog is not cancelable, back presses and outside touches do not close it,
        // so a click is the only way out.
        setCancelable(false);
    }

    @Override
    public final void configureWindow(Window window) {
    }

    @Override
    public final void setClickListeners() {
        // All three views route to onClickId with this dialog as the listener.
        getBinding().confirmText.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
        getBinding().titleText.setOnClickListener(this);
    }

    @Override
    public final void onClickId(Integer integer) {
        // The camera and album branches return without calling dismiss, so the dialog stays
        // visible after either action runs. A null id or any other id, such as the close button,
        // falls through to dismiss.
        if (integer != null && integer == 2131231265) {
            this.cameraAction.invoke();
            return;
        }
        if (integer != null && integer == 2131231234) {
            this.albumAction.invoke();
            return;
        }
        dismiss();
    }

    @Override
    public final void initData() {
    }

    /**
     * The constructor takes the camera action before the album action, the reverse of the field
     * order, so callers must pass them in this order.
     */
    public SelectFaceImgDialog(DeepFaceActivity context, Function0<Unit> cameraAction, Function0<Unit> albumAction) {
        super(context);
        this.cameraAction = cameraAction;
        this.albumAction = albumAction;
    }
}
