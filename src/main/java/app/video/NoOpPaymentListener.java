/*
 * LoadCallback whose success and failure handlers both do nothing, so either outcome is dropped.
 */
package app.video;

import app.http.LoadCallback;

public final class NoOpPaymentListener implements LoadCallback {
    @Override
    public final void onLoaded(String str) {
    }

    @Override
    public final void onFailure() {
    }
}
