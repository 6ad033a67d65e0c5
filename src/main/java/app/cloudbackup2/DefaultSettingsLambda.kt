/*
 * A no-argument function that always yields GoToCardDetails, with one shared instance for reuse.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

class DefaultSettingsLambda : Function0<NavigationAction.GoToCardDetails> {
  override fun invoke(): NavigationAction.GoToCardDetails = NavigationAction.GoToCardDetails

  companion object {
    val instance = DefaultSettingsLambda()
  }
}
