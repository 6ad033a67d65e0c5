package retrying

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] up to [times] times. A failure that [retryIf] accepts is passed to [onRetry] and
 * the block runs again; the last failure, or one [retryIf] refuses, is thrown to the caller.
 * Cancellation is never retried.
 */
suspend fun <T> retry(
    times: Int,
    onRetry: (Throwable) -> Unit = {},
    retryIf: (Throwable) -> Boolean = { true },
    block: suspend () -> T,
): T {
    var attempt = 1
    while (true) {
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (attempt >= times || !retryIf(e)) throw e
            onRetry(e)
            attempt++
        }
    }
}
