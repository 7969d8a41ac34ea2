/*
 * A Runnable that picks between two camera actions using an int tag set at construction. Tag 0
 * hands a Camera2CameraImpl and a UseCase to a static Camera2CameraImpl method. Any other tag
 * hands a session implementation and a SynchronizedCaptureSession to a static method on the base
 * implementation.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.UseCase;

public final class O0ooou177O0ooou640u177_2 implements Runnable {
    public final int oOoOŞoOoO๓Ş;
    public final Object oOOooşoOOooವş;
    public final Object O000oŠO000o͗Š;

    public O0ooou177O0ooou640u177_2(int i, Object obj, Object obj2) {
        this.oOoOŞoOoO๓Ş = i;
        this.oOOooşoOOooವş = obj;
        this.O000oŠO000o͗Š = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The two Object fields must hold the types that the chosen branch casts them to, or run
        // throws ClassCastException.
        switch (this.oOoOŞoOoO๓Ş) {
            case 0:
                Camera2CameraImpl.O0ooŵO0ooॷŵ((Camera2CameraImpl) this.oOOooşoOOooವş, (UseCase) this.O000oŠO000o͗Š);
                return;
            default:
                SynchronizedCaptureSessionBaseImpl.oOoOŞoOoO๓Ş((SynchronizedCaptureSessionBaseImpl) this.oOOooşoOOooವş, (SynchronizedCaptureSession) this.O000oŠO000o͗Š);
                return;
        }
    }
}
