package app.time

import epoch.parseEpoch
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/** The start of this day (UTC) in epoch seconds. */
fun LocalDate.epochSeconds(): Long = atStartOfDay(ZoneOffset.UTC).toEpochSecond()

/** This backend timestamp (a number of seconds or an ISO-8601 date-time) in epoch seconds. */
fun String.parseEpochSeconds(): Long = parseEpoch()

/** A backend timestamp scalar (number or ISO-8601 text) in epoch seconds. */
fun Any.toEpochSeconds(): Long = parseEpoch()
