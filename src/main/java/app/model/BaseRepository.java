/*
 * Holds per-repository state (a job list, a parameter map and a Gson instance), each built on
 * first access by its factory singleton. request starts a coroutine in the global scope on the
 * main dispatcher that runs loadHttp with the block and both callbacks, then records the job.
 * buildRequestBody turns the current parameter map into a JSON request body, so callers fill
 * getParams() before calling it.
 */
package app.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

public class BaseRepository {

    /**
     * Each call to request appends its launched job to this list.
     */
    public final Lazy pendingCalls$delegate = LazyKt.lazy(PendingCallsFactory.INSTANCE);
    /**
     * Insertion-ordered map, so the serialized JSON keys follow the order in which parameters were
     * put.
     */
    public final Lazy params$delegate = LazyKt.lazy(ParamsFactory.INSTANCE);
    public final Lazy gson$delegate = LazyKt.lazy(GsonFactory.INSTANCE);

    public BaseRepository() {
        // The lazy JSON object is created but never kept.
        LazyKt.lazy(JsonObjectFactory.INSTANCE);
    }

    // Launches the block in the global scope on the main dispatcher and keeps its job.
    public final <T> void request(
            final Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block,
            final Function1<? super Throwable, Unit> onError,
            final Function1<? super T, Unit> onComplete
    ) {
        List jobs = (List)this.pendingCalls$delegate.getValue();
        // GlobalScope.launch(Dispatchers.Main) { loadHttp(onComplete, block, onError) }
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadHttpContinuationKt.loadHttp(scope, (Function1) onComplete, (Function2) block, (Function1) onError, continuation));
        // launch returns at once without waiting for the block, so the job is stored while the
        // load may still be running.
        jobs.add(job);
    }

    public final Map<String, Object> getParams() {
        return (Map)this.params$delegate.getValue();
    }

    public final RequestBody buildRequestBody() {
        MediaType mediaType = MediaType.Companion.parse("application/json");
        // Example: params holding page=1 and size=20 become the string {"page":1,"size":20}.
        String content = ((Gson)this.gson$delegate.getValue()).toJson(this.getParams()).toString();
        RequestBody.Companion companion = RequestBody.Companion;
        // Throws if Gson produced no string, so create never receives null.
        Intrinsics.checkNotNullExpressionValue(content, "content");
        return companion.create(content, mediaType);
    }
}
