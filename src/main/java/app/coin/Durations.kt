package app.coin

/** Spans of time broken into calendar units. */
object Durations {

    /** A span of [value] seconds. */
    class Seconds(val value: Int) {
        /**
         * The span as whole days and the hours, minutes and seconds left over; 2 days and 5 hours
         * gives days 2, hours 5. A negative span gives no positive unit.
         */
        fun breakdown(): Breakdown =
            Breakdown(
                days = value / SECONDS_PER_DAY,
                hours = value % SECONDS_PER_DAY / SECONDS_PER_HOUR,
                minutes = value % SECONDS_PER_HOUR / SECONDS_PER_MINUTE,
                seconds = value % SECONDS_PER_MINUTE,
            )
    }

    data class Breakdown(val days: Int, val hours: Int, val minutes: Int, val seconds: Int)

    private const val SECONDS_PER_MINUTE = 60
    private const val SECONDS_PER_HOUR = 3_600
    private const val SECONDS_PER_DAY = 86_400
}
