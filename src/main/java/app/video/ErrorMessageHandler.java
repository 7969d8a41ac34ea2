/*
 * Error callback for VipPayPresenter that passes a Throwable's localized message to the
 * presenter's showError.
 */
package app.video;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final VipPayPresenter presenter;

    public ErrorMessageHandler(VipPayPresenter messagePresenter) {
        super(1);
        this.presenter = messagePresenter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * Shows the throwable's localized message; a throwable without one shows an empty toast.
     */
    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        // getLocalizedMessage may return null, and that null goes to showError as it is. A null
        // Throwable is rejected by the check above.
        String localizedMessage = th.getLocalizedMessage();
        this.presenter.showError(localizedMessage);
    }
}
