package app.video;

public final class PayErrorCallback extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2
        implements O0oOu227O0oOu27cu227.O0o0ou16fO0o0ou37bu16f_2 {
    public final VipPayPresenter presenter;

    public PayErrorCallback(VipPayPresenter vipPayPresenter) {
        super(1);
        this.presenter = vipPayPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return ooo0ou208ooo0ou2b9u208.O0o00u16cO0o00u339u16c_2.oOooOęoOooOၑę;
    }

    /**
     * A failed request is reported only by passing the throwable's localized message to the
     * presenter's showMessage. No view is looked up here.
     */
    public final void invoke(Throwable th) {
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O00ooťO00ooӂť(th, "it");
        VipPayPresenter vipPayPresenter = this.presenter;
        String localizedMessage = th.getLocalizedMessage();
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O000oŠO000o͗Š(localizedMessage, "it.localizedMessage");
        vipPayPresenter.showMessage(localizedMessage);
    }
}
