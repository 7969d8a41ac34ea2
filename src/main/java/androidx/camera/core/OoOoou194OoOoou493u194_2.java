/*
 * Resolver for CallbackToFutureAdapter. It holds a CaptureCallbackChecker, a CaptureResultChecker,
 * two longs and an Object fixed at construction. attachCompleter passes the checker, the result
 * checker, the completer, both longs in field order, and then the Object to a static
 * CaptureCallbackChecker method. That method's return value becomes the future's debug label, and
 * it decides when the future completes.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class OoOoou194OoOoou493u194_2 implements CallbackToFutureAdapter.Resolver {
    public final ImageCapture.CaptureCallbackChecker oOooOęoOooOၑę;
    public final ImageCapture.CaptureCallbackChecker.CaptureResultChecker oOoooĚoOoooюĚ;
    public final long oOoOŞoOoO๓Ş;
    public final long oOOooşoOOooವş;
    public final Object O000oŠO000o͗Š;

    public OoOoou194OoOoou493u194_2(ImageCapture.CaptureCallbackChecker captureCallbackChecker, ImageCapture.CaptureCallbackChecker.CaptureResultChecker captureResultChecker, long j, long j2, Object obj) {
        this.oOooOęoOooOၑę = captureCallbackChecker;
        this.oOoooĚoOoooюĚ = captureResultChecker;
        this.oOoOŞoOoO๓Ş = j;
        this.oOOooşoOOooವş = j2;
        this.O000oŠO000o͗Š = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        final ImageCapture.CaptureCallbackChecker captureCallbackChecker = this.oOooOęoOooOၑę;
        return ImageCapture.CaptureCallbackChecker.oOooOęoOooOၑę(captureCallbackChecker, this.oOoooĚoOoooюĚ, completer, this.oOoOŞoOoO๓Ş, this.oOOooşoOOooವş, this.O000oŠO000o͗Š);
    }
}
