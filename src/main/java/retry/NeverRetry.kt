package retry

/**
 * A rethrow predicate that never asks for a rethrow, so every failure is retried.
 * @return Whether to rethrow. Always false.
 */
val NeverRetry = { _: Throwable -> false }
