package duration

/** A length of time, to be shown split into days, hours, minutes and seconds. */
sealed interface TimeSpan {
    val totalSeconds: Long

    data class Seconds(val seconds: Int) : TimeSpan {
        override val totalSeconds: Long get() = seconds.toLong()
    }

    /** Whole days, then the hours, minutes and seconds left over; zero for a negative span. */
    data class Breakdown(val days: Int, val hours: Int, val minutes: Int, val seconds: Int)

    fun toBreakdown(): Breakdown {
        val total = totalSeconds.coerceAtLeast(0L)
        return Breakdown(
            days = (total / 86_400L).toInt(),
            hours = (total % 86_400L / 3_600L).toInt(),
            minutes = (total % 3_600L / 60L).toInt(),
            seconds = (total % 60L).toInt(),
        )
    }

    /** The same as [toBreakdown]. */
    fun build(): Breakdown = toBreakdown()
}
