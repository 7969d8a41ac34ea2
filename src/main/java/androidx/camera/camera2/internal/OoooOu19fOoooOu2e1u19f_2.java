/*
 * Resolver for CallbackToFutureAdapter. It holds a FocusMeteringControl, a FocusMeteringAction and
 * a Rational fixed at construction. When the adapter calls attachCompleter, the Rational, the
 * control, the action and the completer are forwarded, in that order, to a static
 * FocusMeteringControl method. That method's return value becomes the future's debug label, and it
 * is what completes the future.
 */
package androidx.camera.camera2.internal;

import android.util.Rational;

import androidx.camera.core.FocusMeteringAction;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class OoooOu19fOoooOu2e1u19f_2 implements CallbackToFutureAdapter.Resolver {
    public final FocusMeteringControl oOooOęoOooOၑę;
    public final FocusMeteringAction oOoooĚoOoooюĚ;
    public final Rational oOoOŞoOoO๓Ş;

    public OoooOu19fOoooOu2e1u19f_2(FocusMeteringControl focusMeteringControl, FocusMeteringAction focusMeteringAction, Rational rational) {
        this.oOooOęoOooOၑę = focusMeteringControl;
        this.oOoooĚoOoooюĚ = focusMeteringAction;
        this.oOoOŞoOoO๓Ş = rational;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        FocusMeteringControl focusMeteringControl = this.oOooOęoOooOၑę;
        return FocusMeteringControl.O0O0oŦO0O0oࢼŦ(this.oOoOŞoOoO๓Ş, focusMeteringControl, this.oOoooĚoOoooюĚ, completer);
    }
}
