package time

/** Reads the current time. */
interface TimeSource {
    fun currentTimeMillis(): Long
}

/** The clock a [TimeSource] is read from. */
typealias Clock = TimeSource
