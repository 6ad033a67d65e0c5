package com.lanbetor.domain.model.common

import kotlinx.serialization.Serializable
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/** A point in time, in whole seconds since 1970-01-01T00:00:00Z; stored as those seconds. */
@Serializable
@JvmInline
value class Epoch(val seconds: Long) {
    fun toInstant(): Instant = Instant.ofEpochSecond(seconds)

    /** This moment in the device's time zone, written with a [DateTimeFormatter] pattern. */
    fun format(pattern: String): String =
        DateTimeFormatter.ofPattern(pattern).format(ZonedDateTime.ofInstant(toInstant(), ZoneId.systemDefault()))
}
