/*
 * Runs a Result-returning suspend block on the given dispatcher, stopping early if cancelled and
 * turning thrown exceptions into Result.failure.
 */
package belvomex.com.charge.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun <T> networkCall(
    coroutineDispatcher: CoroutineDispatcher,
    block: suspend () -> Result<T>
): Result<T> = withContext(coroutineDispatcher) {
    ensureActive()
    try {
        block()
    } catch (e: Exception) {
        e.localizedMessage
        Result.failure(e)
    }
}
