/*
 * Base holder that keeps a non-null value only through a SoftReference, which the garbage
 * collector may clear, next to a mutable list of coroutine Jobs.
 */
package app.base.job;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.SoftReference;

import java.util.ArrayList;
import java.util.List;

public abstract class SoftRefHolder<V> {
    public SoftReference<V> ref;
    public final List<kotlinx.coroutines.Job> pendingJobs = new ArrayList<>();

    public SoftRefHolder(V v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.ref = new SoftReference<>(v);
    }
}
