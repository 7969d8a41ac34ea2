/*
 * Waits timeMillis without blocking, then runs job in the calling coroutine.
 */
package app.base.job

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend inline fun CoroutineScope.fragmentAddJob(timeMillis:Long, noinline job: () -> Unit){
    delay(timeMillis)
    job()
}
