/*
 * Runnable that calls the owner LoginDialog's startCountdown with position minus one, so a
 * position of 5 passes 4.
 */
package app.pay2;

public final class CountdownRunnable implements java.lang.Runnable {
    public final app.pay2.LoginDialog owner;

    public final int position;

    @java.lang.Override()
    public final void run() {
        this.owner.startCountdown(position - 1);
    }

    public CountdownRunnable(app.pay2.LoginDialog owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
