/*
 * A Runnable that captures a camera implementation, a capture session and a follow-up Runnable.
 * When run, it passes all three unchanged to a static Camera2CameraImpl method, so that call can
 * be queued on an executor.
 */
package androidx.camera.camera2.internal;

public final class Oo0Oou183Oo0Ooude6u183_2 implements Runnable {
    public final Camera2CameraImpl oOoOŞoOoO๓Ş;
    public final CaptureSession oOOooşoOOooವş;
    public final Runnable O000oŠO000o͗Š;

    public Oo0Oou183Oo0Ooude6u183_2(Camera2CameraImpl camera2CameraImpl, CaptureSession captureSession, Oo0OOu182Oo0OOub90u182_2 runnable) {
        this.oOoOŞoOoO๓Ş = camera2CameraImpl;
        this.oOOooşoOOooವş = captureSession;
        this.O000oŠO000o͗Š = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Camera2CameraImpl.O0oOoųO0oOoৈų(this.oOoOŞoOoO๓Ş, this.oOOooşoOOooವş, this.O000oŠO000o͗Š);
    }
}
