package app.video

import app.model.LoginModel
import app.model.LogoutAction
import app.model.LogoutCoroutine
import app.model.LogoffAction
import app.model.launch

/**
 * Confirm action of MinePresenter.logoffDialog: deletes the account (user/cancelAccount), then
 * clears the login state and shows the logged-out page.
 */
@Suppress("UNCHECKED_CAST")
class TipDialogListener(private val presenter: MinePresenter) : () -> Unit {
    override fun invoke() {
        val context = presenter.ref.get()?.requireActivity() ?: return
        presenter.progressDialog.show()
        val model = LoginModel()
        model.launch({ model.logOff(context) }, ErrorDialogHandler(presenter) as (Throwable) -> Unit,
            LogoffAction(model, DialogConfirmAction(presenter) as (Any?) -> Unit) as (Unit) -> Unit)
    }
}

/**
 * Confirm action of MinePresenter.logoutDialog: logs out (user/logout), then clears the login
 * state and shows the logged-out page.
 */
@Suppress("UNCHECKED_CAST")
class ConfirmDialogListener(private val presenter: MinePresenter) : () -> Unit {
    override fun invoke() {
        val context = presenter.ref.get()?.requireActivity() ?: return
        presenter.progressDialog.show()
        val model = LoginModel()
        model.launch({ LogoutCoroutine(context)() }, ToastErrorHandler(presenter) as (Throwable) -> Unit,
            LogoutAction(model, LogoutConfirmAction(presenter) as (Any?) -> Unit) as (Any?) -> Unit)
    }
}

/** Confirm action of MinePresenter's third tips dialog, which no screen shows: nothing to do. */
class PendingDialogListener(private val presenter: MinePresenter) : () -> Unit {
    override fun invoke() {
    }
}
