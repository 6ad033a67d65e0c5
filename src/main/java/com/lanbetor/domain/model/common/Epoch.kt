package com.lanbetor.domain.model.common

import kotlinx.serialization.Serializable
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/** A point in time in whole seconds since 1970-01-01T00:00Z; stored and sent as that number. */
@Serializable
@JvmInline
value class Epoch(val value: Long) {
    val epochSeconds: Long get() = value

    fun isBefore(other: Epoch): Boolean = value < other.value

    fun isAfter(other: Epoch): Boolean = value > other.value

    fun toInstant(): Instant = Instant.ofEpochSecond(value)

    /** The time in this device's time zone, written with [pattern]. */
    fun format(pattern: String): String = format(value, pattern)

    companion object {
        /** No time set. */
        val EMPTY = Epoch(0L)

        private const val DEFAULT_PATTERN = "dd MMM yyyy"

        fun now(): Epoch = Epoch(System.currentTimeMillis() / 1000L)

        fun isBefore(epoch: Epoch, seconds: Long): Boolean = epoch.value < seconds

        fun isAfter(epoch: Epoch, seconds: Long): Boolean = epoch.value > seconds

        /** The time in this device's time zone. */
        fun toDateTime(seconds: Long): ZonedDateTime =
            ZonedDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault())

        /** The time in this device's time zone, written with [pattern]. */
        fun format(seconds: Long, pattern: String = DEFAULT_PATTERN): String =
            format(seconds, DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

        fun format(seconds: Long, formatter: DateTimeFormatter): String = toDateTime(seconds).format(formatter)

        fun format(epoch: Epoch, pattern: String = DEFAULT_PATTERN): String = format(epoch.value, pattern)
    }
}
