package app.base.job

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * If the coroutine is cancelled during the delay, job never runs.
 */
suspend inline fun CoroutineScope.activityAddJob(timeMillis:Long, noinline job: () -> Unit){
    delay(timeMillis)
    job()
}

/** Launches [job] in this scope after [timeMillis]; used by BaseActivity/BaseFragment.launchJob. */
fun CoroutineScope.launchAddJob(timeMillis: Long, job: Function0<*>): kotlinx.coroutines.Job =
    launch { activityAddJob(timeMillis) { job.invoke() } }
