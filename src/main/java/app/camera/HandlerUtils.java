package app.camera;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class HandlerUtils {
    /**
     * Anything posted here runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        // Starts a background looper thread; the handler bound to it is not kept.
        HandlerThread unityThread = new HandlerThread("Unity-HandlerUtils");
        // Runs once when the class loads; nothing here quits the thread, so it stays alive.
        unityThread.start();
        new Handler(unityThread.getLooper());
    }
}
