package app.time

/** The clock the app reads time from; times are whole seconds since 1970-01-01T00:00Z. */
interface DateTimeProvider {
    fun currentEpochSeconds(): Long

    fun getTimeZoneId(): String

    /** "now", minutes or hours ago, "yesterday", or the date, for a time in the past. */
    fun formatRelativeTime(timestamp: Long): String

    fun now(): Long = currentEpochSeconds()

    fun nowInSeconds(): Long = currentEpochSeconds()
}
