package app.pay2;

public final class CountdownRunnable implements java.lang.Runnable {
    public final app.pay2.LoginDialog owner;

    public final int position;

    @java.lang.Override()
    public final void run() {
        app.pay2.LoginDialog dialog = this.owner;
        int current = position;
        dialog.startCountdown(current - 1);
    }

    public CountdownRunnable(app.pay2.LoginDialog owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
