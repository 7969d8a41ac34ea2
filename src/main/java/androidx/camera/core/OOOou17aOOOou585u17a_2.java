/*
 * Resolver for CallbackToFutureAdapter. It holds an ImageCapture, a CaptureConfig.Builder, a list
 * and a CaptureStage fixed at construction. attachCompleter passes all four, followed by the
 * completer, to a static ImageCapture method. That method's return value becomes the future's
 * debug label.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.CaptureStage;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;

public final class OOOou17aOOOou585u17a_2 implements CallbackToFutureAdapter.Resolver {
    public final ImageCapture oOooOęoOooOၑę;
    public final CaptureConfig.Builder oOoooĚoOoooюĚ;
    public final List oOoOŞoOoO๓Ş;
    public final CaptureStage oOOooşoOOooವş;

    /**
     * The constructor accepts only an ArrayList, but the field keeps it as a plain List.
     */
    public OOOou17aOOOou585u17a_2(ImageCapture imageCapture, CaptureConfig.Builder builder, ArrayList list, CaptureStage captureStage) {
        this.oOooOęoOooOၑę = imageCapture;
        this.oOoooĚoOoooюĚ = builder;
        this.oOoOŞoOoO๓Ş = list;
        this.oOOooşoOOooವş = captureStage;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ImageCapture.O0oOoųO0oOoৈų(this.oOooOęoOooOၑę, this.oOoooĚoOoooюĚ, this.oOoOŞoOoO๓Ş, this.oOOooşoOOooವş, completer);
    }
}
