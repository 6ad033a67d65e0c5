/*
 * Holds the Strings helper, date-time provider and grant-id text mapper; it defines no behaviour
 * itself.
 */
package app.grant

import app.grant.overview.GrantIdTextMapper
import app.time.DateTimeProvider
import com.lanbetor.common.util.Strings

class ReportService(
    val getString: Strings,
    val dateTimeProvider: DateTimeProvider,
    val grantIdTextMapper: GrantIdTextMapper
)
