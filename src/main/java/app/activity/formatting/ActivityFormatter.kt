package app.activity.formatting

import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.common.Epoch

/** What the activity list's mapper needs: the string lookup for its source labels. */
class ActivityFormatter(val stringResolver: Strings) {
    /** Writes an activity's time for its list row. */
    val dateFormatter: ActivityDateFormatter get() = ActivityDateFormatter
}

/** An activity's time in this device's time zone, in the default date pattern. */
object ActivityDateFormatter {
    fun format(createdAt: Epoch): String = Epoch.format(createdAt)
}
