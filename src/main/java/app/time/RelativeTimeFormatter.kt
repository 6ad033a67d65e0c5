/*
 * Turns epoch-second timestamps into short relative labels and reports the current epoch time and
 * the time-zone id.
 */
package app.time

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.common.Epoch
import java.util.TimeZone
import org.threeten.bp.ZonedDateTime

class RelativeTimeFormatter(
    private val getString: Strings,
    private val timeZone: TimeZone
) : DateTimeProvider {

    override fun currentEpochSeconds(): Long = ZonedDateTime.now().toEpochSecond()

    override fun getTimeZoneId(): String = timeZone.id

    override fun formatRelativeTime(timestamp: Long): String {
        // Seconds since the timestamp; a future timestamp gives a negative value and so falls into
        // the "now" branch.
        val elapsedTime = currentEpochSeconds() - timestamp
        return when {
            elapsedTime < 60 -> getString.getString(R.string.Activity_List_Time_Label_Now)
            // Checked before the minute and hour branches, so a stamp from yesterday's date reads
            // Yesterday even when recent (00:10 now, 23:40 stamp: 30 minutes, still Yesterday);
            // under 60 seconds still reads Now.
            Epoch.toDateTime(timestamp).toLocalDate() ==
                Epoch.toDateTime(ZonedDateTime.now().toEpochSecond()).plusDays(-1).toLocalDate()
            -> getString.getString(R.string.Activity_List_Time_Label_Yesterday)

            elapsedTime < 60 * 60 -> getString.formatString(
                R.string.Activity_List_Minutes_Ago_Label,
                (elapsedTime / 60).toString()
            )

            elapsedTime < 60 * 60 * 24 -> getString.formatString(
                R.string.Activity_List_Hours_Ago_Label,
                (elapsedTime / 60 / 60).toString()
            )

            else -> Epoch.format(timestamp, "dd MMM yyyy")
        }
    }
}
