/*
 * Holds the Strings lookup and DateTimeProvider it is constructed with.
 */
package text.format

import com.lanbetor.common.util.Strings
import app.time.DateTimeProvider

class ResourceDateFormatter(
    val getString: Strings,
    val dateTimeProvider: DateTimeProvider
)
