/*
 * Returns a new empty mutable list for coroutine jobs. A repository's lazy delegate holds it, and
 * BaseRepository.request appends each job it launches.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

public final class PendingCallsFactory
        extends Lambda<List<Job>>
        implements Function0<List<Job>> {

    public static final PendingCallsFactory INSTANCE = new PendingCallsFactory();

    @Override
    public final List<Job> invoke() {
        return new ArrayList<>();
    }

    public PendingCallsFactory() {
        super(0);
    }
}
