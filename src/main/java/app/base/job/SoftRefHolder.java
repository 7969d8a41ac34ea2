package app.base.job;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.SoftReference;

import app.data.RemainNumPresenter;

/**
 * Holds the presenter softly so it can be reclaimed under memory pressure; ref.get() may return
 * null.
 */
public abstract class SoftRefHolder<V extends RemainNumPresenter> {
    public SoftReference<V> ref;

    public SoftRefHolder(V v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.ref = new SoftReference<>(v);
    }
}
