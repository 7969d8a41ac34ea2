/*
 * A Runnable that holds a future, built from a FutureChain, and passes it to a static ImageCapture
 * method when run.
 */
package androidx.camera.core;

import androidx.camera.core.impl.utils.futures.FutureChain;

import com.google.common.util.concurrent.ListenableFuture;

public final class Oo00ou180Oo00ouab0u180_2 implements Runnable {
    public final ListenableFuture oOoOŞoOoO๓Ş;

    public Oo00ou180Oo00ouab0u180_2(FutureChain futureChain) {
        this.oOoOŞoOoO๓Ş = futureChain;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageCapture.oOOooşoOOooವş(this.oOoOŞoOoO๓Ş);
    }
}
