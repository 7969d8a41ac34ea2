/*
 * Collects a phone number entered twice, copies a fixed text to the clipboard and submits the
 * number through LoginModel, with a lazily built LoadingDialog shown during the request. Clicks
 * arrive in onClickId by view id: one id closes the dialog, another runs the copy, validate and
 * submit path. The two lazies are shared state: DismissErrorHandler and CopySuccessHandler read
 * dialogLazy to close the same LoadingDialog, the first leaving this dialog open and the second
 * closing it too.
 */
package app.pay2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.model.LoginModel;
import app.model.BindPhoneContinuationKt;

import com.eltatec.cn.application.MyApplication;
import com.eltatec.cn.databinding.DialogPcBinding;

public final class PcDialog extends BaseBindingDialog<DialogPcBinding> {
    /**
     * Created on first getValue from DialogFactory with the constructor's activity; the handlers
     * reach it through this field.
     */
    public final kotlin.Lazy dialogLazy;
    public final kotlin.Lazy modelLazy;

    public PcDialog(FragmentActivity context) {
        super(context);
        dialogLazy = kotlin.LazyKt.lazy(new DialogFactory(context));
        modelLazy = kotlin.LazyKt.lazy(LoginModelFactory.INSTANCE);
    }

    @Override
    public final void setClickListeners() {
        getBinding().submitText.setOnClickListener(this);
        getBinding().hintText.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return 2131427390;
    }

    @Override
    public final void configureWindow(Window window) {
        // Each step checks for a null window, so a null window changes nothing; otherwise the
        // background becomes transparent, the dialog is centred and the dim behind it is removed.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        WindowManager.LayoutParams layoutParams = null;
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.gravity = Gravity.CENTER;
        }
        if (window != null) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.dimAmount = 0.0f;
        }
    }

    @Override
    public final void onClickId(Integer num) {
        if (num != null && num.intValue() == 2131231235) {
            dismiss();
        } else if (num != null && num.intValue() == 2131231230) {
            ((ClipboardManager) MyApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("Label", "http://app.example"));
            // The clipboard is already written at this point, even if validation below rejects the
            // entries.
            Editable text = getBinding().firstEdit.getText();
            String string = String.valueOf(text != null ? kotlin.text.StringsKt.trim(text) : null);
            Editable text2 = getBinding().secondEdit.getText();
            String string2 = String.valueOf(text2 != null ? kotlin.text.StringsKt.trim(text2) : null);
            // Both entries must be non-empty and identical
            int i = string.length() > 0 ? 1 : 0;
            // Example: trimmed entries "138" and " 138 " both become "138" and pass; an empty
            // first entry or differing entries toast and return before any request.
            if (i == 0 || !kotlin.jvm.internal.Intrinsics.areEqual(string, string2)) {
                Toast.makeText(getContext(), "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            // show is called only when LoadingDialog is not already visible.
            if (!((LoadingDialog) this.dialogLazy.getValue()).isShowing()) {
                ((LoadingDialog) this.dialogLazy.getValue()).show();
            }
            LoginModel loginModel = (LoginModel) this.modelLazy.getValue();
            Context context = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            // On error only LoadingDialog closes; on success both dialogs close.
            loginModel.request((scope, cont) -> BindPhoneContinuationKt.bindPhoneBody(loginModel, string, string2, context, cont),
                    new DismissErrorHandler(this), new CopySuccessHandler(this));
        }
    }

    @Override
    public final void reset() {
    }
}
