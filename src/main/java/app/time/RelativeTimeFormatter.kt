package app.time

import chrono.Dates
import chrono.Zone
import chrono.ZonedTime
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.common.Epoch
import datetime.DateTimeProvider
import java.util.TimeZone

class RelativeTimeFormatter(
    private val getString: Strings,
    private val timeZone: TimeZone
) : DateTimeProvider {

    override fun currentEpochSeconds(): Long = ZonedTime.now().toEpochSecond()

    override fun getTimeZoneId(): String = timeZone.id

    override fun formatRelativeTime(timestamp: Long): String {
        // A timestamp in the future gives a negative value and falls into the "now" branch.
        val elapsedTime = currentEpochSeconds() - timestamp
        return when {
            elapsedTime < 60 -> getString.getString(R.string.Activity_List_Time_Label_Now)
            // Checked before the minute and hour branches, so anything on the previous calendar
            // day reads "Yesterday" even when under an hour old.
            Dates.dateOf(Epoch.toDateTime(timestamp), Zone.DEFAULT) == Dates.dateOf(
                Epoch.toDateTime(ZonedTime.now().toEpochSecond()).plusDays(-1),
                Zone.DEFAULT
            ) -> getString.getString(R.string.Activity_List_Time_Label_Yesterday)

            elapsedTime < 60 * 60 -> getString.formatString(
                R.string.Activity_List_Minutes_Ago_Label,
                (elapsedTime / 60).toString()
            )

            // Whole hours, truncated: 7,199 seconds gives "1".
            elapsedTime < 60 * 60 * 24 -> getString.formatString(
                R.string.Activity_List_Hours_Ago_Label,
                (elapsedTime / 60 / 60).toString()
            )

            else -> Epoch.format(timestamp, "dd MMM yyyy")
        }
    }
}
