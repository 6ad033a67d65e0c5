/*
 * Holds four collaborators that are passed in together through the constructor and exposed as
 * read-only properties.
 */
package app.screen.deps

import app.grant.overview.GrantIdTextMapper
import com.lanbetor.common.util.Strings
import app.config.GetUserConfigurationValue
import app.time.DateTimeProvider

class ScreenDependencies(
  val getString: Strings,
  val dateTimeProvider: DateTimeProvider,
  val getUserConfigurationValue: GetUserConfigurationValue,
  val grantIdTextMapper: GrantIdTextMapper
)
