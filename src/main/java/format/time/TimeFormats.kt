/*
 * Holds one lazily built, locale-independent time-of-day formatter with milliseconds.
 */
package format.time

import java.text.SimpleDateFormat
import java.util.Locale

internal class TimeFormats {
  companion object {
    val formatter = lazy { SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT) }
  }
}
