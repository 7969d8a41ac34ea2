package app.base.job

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * If the coroutine is cancelled during the delay, job never runs.
 */
suspend inline fun CoroutineScope.activityAddJob(timeMillis:Long, noinline job: () -> Unit){
    delay(timeMillis)
    job()
}
