/*
 * A Runnable whose int tag chooses its job. Tag 0 passes an ImageCapture and an image-captured
 * callback to a static ImageCapture method. Any other tag treats the two objects as a Sentry
 * profiler and a Transaction. The profiler then sets itself up once from its options, and starts
 * sampled method tracing only if no other transaction is being profiled. The profiler's fields
 * hold the shared state: a setup flag, the sampling interval, the trace directory and file, an
 * active-profile counter, and the start timestamps.
 */
package androidx.camera.core;

import android.os.Debug;
import android.os.SystemClock;

import io.sentry.android.core.OOoOu17dOOoOu8d7u17d_2;
import io.sentry.android.core.internal.util.O0oO0u171O0oO0u199u171_2;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import sentry.SentryLevel;
import sentry.Transaction;
import sentry.TransactionProfileData;

public final class Oo0Oou183Oo0Ooude6u183_2 implements Runnable {
    public final int oOoOŞoOoO๓Ş;
    public final Object oOOooşoOOooವş;
    public final Object O000oŠO000o͗Š;

    public Oo0Oou183Oo0Ooude6u183_2(int i, Object obj, Object obj2) {
        this.oOoOŞoOoO๓Ş = i;
        this.oOOooşoOOooವş = obj;
        this.O000oŠO000o͗Š = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.oOoOŞoOoO๓Ş;
        // Any nonzero tag takes the profiling path, and tag 0 falls through to the image-capture
        // call at the end.
        if (i != 0) {
            io.sentry.android.core.Oo00ou180Oo00ouab0u180_2 profiler = (io.sentry.android.core.Oo00ou180Oo00ouab0u180_2) this.oOOooşoOOooವş;
            Transaction transaction = (Transaction) this.O000oŠO000o͗Š;
            // Throws NullPointerException here if that profiler field is null.
            profiler.O0OOoŨO0OOoચŨ.getClass();
            // Setup runs only on the first call, because the flag is set before the checks.
            // Disabled profiling, a missing directory or a bad rate is therefore logged once and
            // never retried, and later calls go straight to the gate below.
            if (!profiler.O0o00ŬO0o00̹Ŭ) {
                profiler.O0o00ŬO0o00̹Ŭ = true;
                String profilingTracesDirPath = profiler.O0O0oŦO0O0oࢼŦ.getProfilingTracesDirPath();
                if (!profiler.O0O0oŦO0O0oࢼŦ.isProfilingEnabled()) {
                    profiler.O0O0oŦO0O0oࢼŦ.getLogger().log(SentryLevel.INFO, "Profiling is disabled in options.", new Object[0]);
                } else if (profilingTracesDirPath == null) {
                    profiler.O0O0oŦO0O0oࢼŦ.getLogger().log(SentryLevel.WARNING, "Disabling profiling because no profiling traces dir path is defined in options.", new Object[0]);
                } else {
                    int profilingTracesHz = profiler.O0O0oŦO0O0oࢼŦ.getProfilingTracesHz();
                    // A zero or negative rate leaves the interval at 0 and the directory null, so
                    // the gate below rejects every later call.
                    if (profilingTracesHz <= 0) {
                        profiler.O0O0oŦO0O0oࢼŦ.getLogger().log(SentryLevel.WARNING, "Disabling profiling because trace rate is set to %d", Integer.valueOf(profilingTracesHz));
                    } else {
                        // The sampling interval in microseconds, using integer division. For
                        // example, 101 Hz gives 1000000 / 101 = 9900.
                        profiler.oOooOęoOooOၑę = (int) TimeUnit.SECONDS.toMicros(1L) / profilingTracesHz;
                        profiler.oOoOŞoOoO๓Ş = new File(profilingTracesDirPath);
                    }
                }
            }
            // Profiling starts only if setup succeeded and the directory is writable right now.
            // Otherwise run returns without logging anything.
            if (profiler.oOoOŞoOoO๓Ş != null && profiler.oOooOęoOooOၑę != 0 && profiler.oOoOŞoOoO๓Ş.canWrite()) {
                // The counter is raised before it is checked. If it is anything but 1, it is
                // lowered again, so a rejected transaction leaves the count as it was.
                int i2 = profiler.O0o0oůO0o0oͻů + 1;
                profiler.O0o0oůO0o0oͻů = i2;
                // Only one transaction is profiled at a time
                if (i2 != 1) {
                    profiler.O0o0oůO0o0oͻů = i2 - 1;
                    profiler.O0O0oŦO0O0oࢼŦ.getLogger().log(SentryLevel.WARNING, "A transaction is already being profiled. Transaction %s (%s) will be ignored.", transaction.getName(), transaction.getContext().id.toString());
                    return;
                }
                // The random UUID gives each trace file a distinct name in the shared directory.
                profiler.oOoooĚoOoooюĚ = new File(profiler.oOoOŞoOoO๓Ş, UUID.randomUUID() + ".trace");
                // Clearing these four collections keeps data from an earlier profiled transaction
                // out of this one.
                profiler.OOOoźOOOoօź.clear();
                profiler.O0oo0ŴO0oo0ဉŴ.clear();
                profiler.O0ooŵO0ooॷŵ.clear();
                profiler.O0oooŷO0oooـŷ.clear();
                O0oO0u171O0oO0u199u171_2 collector = profiler.O0oOOŲO0oOOࢲŲ;
                OOoOu17dOOoOu8d7u17d_2 listener = new OOoOu17dOOoOu8d7u17d_2(profiler);
                String listenerId;
                // When the collector's flag is off, no listener is registered and the stored ID
                // stays null.
                if (!collector.O0Oo0ũO0Oo0ಒũ) {
                    listenerId = null;
                } else {
                    listenerId = UUID.randomUUID().toString();
                    collector.O0OOoŨO0OOoચŨ.put(listenerId, listener);
                    collector.oOoooĚoOoooюĚ();
                }
                profiler.O0oO0űO0oO0ƙű = listenerId;
                // Submits a task that receives the profiler and the transaction, and keeps its
                // Future in a field.
                profiler.oOOooşoOOooವş = profiler.O0O0oŦO0O0oࢼŦ.getExecutorService().submit(new io.sentry.android.core.OOOou17aOOOou585u17a_2(profiler, transaction));
                // The wall-clock and CPU start times are taken before tracing begins and go into
                // the profile data object.
                profiler.O0Oo0ũO0Oo0ಒũ = SystemClock.elapsedRealtimeNanos();
                profiler.O0OooūO0Oooېū = android.os.Process.getElapsedCpuTime();
                profiler.O0oOoųO0oOoৈų = new TransactionProfileData(transaction, Long.valueOf(profiler.O0Oo0ũO0Oo0ಒũ), Long.valueOf(profiler.O0OooūO0Oooېū));
                // The trace buffer is 3,000,000 bytes, and the sampling interval is the
                // microsecond value computed during setup.
                Debug.startMethodTracingSampling(profiler.oOoooĚoOoooюĚ.getPath(), 3000000, profiler.oOooOęoOooOၑę);
                profiler.O0O0oŦO0O0oࢼŦ.getLogger().log(SentryLevel.DEBUG, "Transaction %s (%s) started and being profiled.", transaction.getName(), transaction.getContext().id.toString());
                return;
            }
            return;
        }
        // Tag 0: the image-capture path.
        ImageCapture.oOoooĚoOoooюĚ((ImageCapture) this.oOOooşoOOooವş, (ImageCapture.OnImageCapturedCallback) this.O000oŠO000o͗Š);
    }
}
