package retry

import arrow.core.Either
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Runs [block], and if it returns [RetryRequest] it will retry up to [times] times. Each retry will be delayed by
 * [initialDelay] milliseconds, and each subsequent retry will be delayed by 1000 milliseconds more than the
 * previous one.
 *
 * @param T The type of the result.
 * @param times The maximum number of retries.
 * @param initialDelay The delay before the first retry.
 * @param block The block to run.
 * @return The result of the block, or null if the block still returned [RetryRequest] when no retries were left.
 */
public suspend fun <T> retryWithDelay(
	times: Int,
	initialDelay: Long,
	block: suspend () -> T,
): T? {
	// The block always runs once before times is checked, so times = 0 means one run and no
	// retries.
	val result = block()
	return when {
		// Delays grow by 1000 ms per retry: initialDelay 500 and times 3 give waits of 500, 1500
		// and 2500 ms, with up to four runs.
		times > 0 && result == RetryRequest -> {
			delay(initialDelay)
			return retryWithDelay(
				times - 1,
				initialDelay + 1000,
				block,
			)
		}
		// a retry request left after the last attempt yields null
		result is RetryRequest -> null
		else -> result
	}
}

/**
 * Executes [block], retrying upon failure up to a maximum of [maxAttempts] times.
 *
 * Each retry attempt is delayed by [initialDelay] milliseconds. Subsequent retries will
 * increase by the [initialDelay] multiplied by the number of attempts up to [maxAttempts].
 *
 * In certain cases where [rethrow] returns true for a given exception, [block]
 * will not be retried, and the exception will be rethrown.
 *
 * @param initialDelay The initial delay between retry attempts.
 * @param maxAttempts The maximum number of attempts before giving up. Defaults to `1`.
 * @param onRetry Optional callback executed on each retry.
 * @param rethrow Function determining if an exception should be rethrown.
 * @param block The suspendable operation to execute.
 * @return The result of [block]; the last exception is thrown once all attempts fail.
 */
@Suppress("TooGenericExceptionCaught")
public suspend fun <T> retry(
	initialDelay: Long = 1.seconds.inWholeMilliseconds,
	maxAttempts: Int = 1,
	onRetry: ((Throwable, String, Array<Any?>) -> Unit)? = null,
	rethrow: (Throwable) -> Boolean = NeverRetry,
	block: suspend () -> T,
): T = retryAttempt(
	initialDelay = initialDelay,
	currentAttempt = 1,
	maxAttempts = maxAttempts,
	onRetry = onRetry,
	rethrow = rethrow,
	block = block,
)

/**
 * maxAttempts counts every run, the first included. For example, maxAttempts 3 with initialDelay
 * 1000 waits 1000 ms, then 2000 ms.
 */
public suspend fun <T> retryAttempt(
	initialDelay: Long,
	currentAttempt: Int,
	maxAttempts: Int,
	onRetry: ((Throwable, String, Array<Any?>) -> Unit?)?,
	rethrow: (Throwable) -> Boolean,
	block: suspend () -> T,
): T {
	// This check repeats on every recursive call, and it throws before block runs when maxAttempts
	// is zero or negative.
	if (maxAttempts <= 0) {
		throw IllegalArgumentException("Retry count must be greater than 0")
	}

	return Either
		.catch { block() }
		.fold(
			ifLeft = { exception ->
				when {
					// Rethrow immediately when rethrow accepts the exception
					rethrow(exception) -> throw exception
					// onRetry also fires on the final failure, before the remaining-retries check,
					// so "Retrying 3 of 3" is reported just before the exception is thrown.
					onRetry != null -> onRetry(exception, "Retrying $currentAttempt of $maxAttempts", emptyArray())
				}

				val remainingRetries = maxAttempts - currentAttempt
				if (remainingRetries == 0) {
					// The exception from the last attempt is the one thrown; earlier ones reach
					// only onRetry.
					throw exception
				}

				// Delay for an increasing amount of time with each retry
				delay(initialDelay * currentAttempt)
				retryAttempt(
					initialDelay = initialDelay,
					currentAttempt = currentAttempt + 1,
					maxAttempts = maxAttempts,
					rethrow = rethrow,
					onRetry = onRetry,
					block = block,
				)
			},
			ifRight = { it },
		)
}
