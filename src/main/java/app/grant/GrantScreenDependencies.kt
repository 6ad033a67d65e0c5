/*
 * Groups the Strings helper, date-time provider, user-configuration reader and grant-id text
 * mapper into one holder that can be passed as a single argument.
 */
package app.grant

import app.config.GetUserConfigurationValue
import app.grant.overview.GrantIdTextMapper
import app.time.DateTimeProvider
import com.lanbetor.common.util.Strings

class GrantScreenDependencies(
    val getString: Strings,
    val dateTimeProvider: DateTimeProvider,
    val getUserConfigurationValue: GetUserConfigurationValue,
    val grantIdTextMapper: GrantIdTextMapper
)
