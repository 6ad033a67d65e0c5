/*
 * Builds a RelativeTimeFormatter from Koin's Strings and the default time zone, read once when
 * this runs.
 */
package app.di16

import app.time.RelativeTimeFormatter
import com.lanbetor.common.util.Strings
import java.util.TimeZone
import org.koin.core.definition.Definition

val TimeZoneDefinition: Definition<RelativeTimeFormatter> = {
    val strings: Strings = get()

    RelativeTimeFormatter(strings, TimeZone.getDefault())
}
