package app.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 自定义的用于管理网络请求的协程包装函数
 * @param onComplete 请求成功后回调
 * @param block 网络请求的协程体
 * @param onError 请求失败后回调*/
suspend fun CoroutineScope.loadHttp(
    onComplete: (Any?) -> Unit,
    block: suspend CoroutineScope.() -> Any?,
    onError: (Throwable) -> Unit
) {
    // Exceptions thrown by onComplete also reach onError; Throwables that are not Exceptions skip
    // onError.
    try {
        // 执行请求逻辑
        val data = this.block()
        onComplete(data)
    } catch (e: Exception) {
        onError(e)
    } finally {
        // 结束后取消当前协程作用域
        cancel()
    }
}

/**
 * Kotlin form of [BaseRepository.request]: launches [block] on the main dispatcher through loadHttp.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseRepository.launch(block: suspend CoroutineScope.() -> T, onError: (Throwable) -> Unit, onComplete: (T) -> Unit) =
    request(block as Function2<CoroutineScope, kotlin.coroutines.Continuation<T>, Any?>, onError, onComplete)
