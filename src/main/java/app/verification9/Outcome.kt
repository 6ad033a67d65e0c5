package app.verification9

/**
 * Status of the typed buy/sell amount: Idle, or TimestampError carrying the moment (epoch millis)
 * a keypress was refused. Equality of a TimestampError is by its timestamp only.
 */
sealed interface Outcome {
    data object Idle : Outcome

    data class TimestampError(val timestamp: Long) : Outcome {
        override fun toString(): String = "Error(timestamp=$timestamp)"
    }
}
