package coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with [value] only while it is still waiting: a caller that was cancelled,
 * already resumed, or never stored (null) is left alone.
 */
fun <T> resumeIfActive(value: T, continuation: CancellableContinuation<T>?) {
    if (continuation != null && continuation.isActive) {
        continuation.resume(value)
    }
}
