package app.video;

import functions.Function1;
import internal.Intrinsics;
import internal.Lambda;
import core.Unit;

public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final MessagePresenter presenter;

    public ErrorMessageHandler(MessagePresenter messagePresenter) {
        super(1);
        this.presenter = messagePresenter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * Shows the throwable's localized message; a throwable without one fails the check below
     * before showToast is called.
     */
    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        MessagePresenter messagePresenter = this.presenter;
        String localizedMessage = th.getLocalizedMessage();
        Intrinsics.checkNotNullExpressionValue(localizedMessage, "it.localizedMessage");
        messagePresenter.showToast(localizedMessage);
    }
}
