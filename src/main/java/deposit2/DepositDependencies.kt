/*
 * Holds a Session, an AppVersion2 and an Analytics value together, visible only within the module.
 */
package deposit2

import analytics.settings.Session
import app.config.AppVersion2
import app.login.Analytics

internal class DepositDependencies(
  val environment: Session,
  val appVersion: AppVersion2,
  val getPreferredEthNetwork: Analytics,
)
