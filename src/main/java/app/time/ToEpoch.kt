package app.time

import com.lanbetor.domain.model.common.Epoch
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * Reads an ISO-8601 date-time with offset (as "2024-05-01T10:00:00+02:00" or "...Z", the form the
 * marble cache writes) as an [Epoch]. A blank or unreadable text (as an unset configuration value)
 * is [Epoch.EMPTY].
 */
fun String.toEpoch(): Epoch =
    try {
        Epoch(OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toEpochSecond())
    } catch (e: DateTimeParseException) {
        Epoch.EMPTY
    }
