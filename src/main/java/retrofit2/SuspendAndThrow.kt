package retrofit2

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Suspends, then resumes the intercepted continuation with [e] from a task dispatched on the default dispatcher.
 */
suspend fun suspendAndThrow(e:Exception): Nothing = suspendCoroutineUninterceptedOrReturn {
    // Returning COROUTINE_SUSPENDED makes the caller always suspend, so the exception arrives only
    // after the dispatched task runs.
    Dispatchers.Default.dispatch(it.context, Runnable {
        it.intercepted().resumeWithException(e)
    })
    COROUTINE_SUSPENDED
}
