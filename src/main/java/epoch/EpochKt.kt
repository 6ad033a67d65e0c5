package epoch

import com.lanbetor.domain.model.common.Epoch
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeParseException

/**
 * A backend timestamp as whole seconds since 1970-01-01T00:00Z: a number is taken as seconds; a
 * string is an ISO-8601 date-time, with an offset or a trailing Z, or else read as UTC.
 */
fun Any.parseEpoch(): Long {
    if (this is Number) return toLong()
    val text = toString().trim()
    text.toLongOrNull()?.let { return it }
    return try {
        OffsetDateTime.parse(text).toEpochSecond()
    } catch (e: DateTimeParseException) {
        try {
            Instant.parse(text).epochSecond
        } catch (e: DateTimeParseException) {
            LocalDateTime.parse(text).toEpochSecond(ZoneOffset.UTC)
        }
    }
}

operator fun Epoch.compareTo(other: Epoch): Int = value.compareTo(other.value)

/** Whether [seconds] comes before [other] (both epoch seconds). */
fun Epoch.Companion.isBefore(seconds: Long, other: Long): Boolean = seconds < other

/** Whether [seconds] comes after [other] (both epoch seconds). */
fun Epoch.Companion.isAfter(seconds: Long, other: Long): Boolean = seconds > other

/** Backend timestamps as epoch seconds, for mappers that read them through one object. */
object Timestamps {
    /** [value] (a number of seconds or an ISO-8601 date-time) in epoch seconds. */
    fun parseTimestamp(value: Any): Long = value.parseEpoch()

    fun timestampOf(epoch: Epoch): Long = epoch.value
}
