package retry

/**
 * What a [retryWithDelay] block returns to ask for another try; any other value ends the retries.
 */
object RetryRequest
