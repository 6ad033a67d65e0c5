package app.activity.formatting

import com.lanbetor.common.util.Strings

/** What the activity list's mapper needs: the string lookup for its source labels. */
class ActivityFormatter(val stringResolver: Strings)
