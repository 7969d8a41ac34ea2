package app.pay2;

import android.content.Context;

/**
 * Builds the LoginDialog2 for PcDialog's holder from the context captured at construction.
 */
public final class DialogFactory extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2<LoginDialog2>
        implements O0oOu227O0oOu27cu227.oOooOu119oOooOu1051u119_2<LoginDialog2> {
    public final Context context;

    public DialogFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final LoginDialog2 invoke() {
        return new LoginDialog2(this.context);
    }
}
