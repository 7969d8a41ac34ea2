/*
 * Resolver for CallbackToFutureAdapter. It holds a CameraX instance, an Executor and a Context
 * fixed at construction. attachCompleter forwards the context, the CameraX instance, the completer
 * and the executor, in that order, to a static CameraX method. The future stays pending until that
 * method's work sets the completer.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class O00oou165O00oou4c2u165_2 implements CallbackToFutureAdapter.Resolver {
    public final CameraX oOooOęoOooOၑę;
    public final Executor oOoooĚoOoooюĚ;
    public final Context oOoOŞoOoO๓Ş;

    public O00oou165O00oou4c2u165_2(CameraX cameraX, Executor executor, Context context) {
        this.oOooOęoOooOၑę = cameraX;
        this.oOoooĚoOoooюĚ = executor;
        this.oOoOŞoOoO๓Ş = context;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraX cameraX = this.oOooOęoOooOၑę;
        return CameraX.O0OooūO0Oooېū(this.oOoOŞoOoO๓Ş, cameraX, completer, this.oOoooĚoOoooюĚ);
    }
}
