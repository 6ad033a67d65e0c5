package app.offramp

/**
 * Status of the typed amount: Empty before any input, Idle after an accepted key, and Timed with
 * the moment (epoch millis) a key was rejected, so each rejection is a new value.
 */
sealed interface AmountStatus {
    data object Empty : AmountStatus
    data object Idle : AmountStatus
    data class Timed(val timestamp: Long) : AmountStatus
}
