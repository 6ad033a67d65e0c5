/*
 * Defers building a link-opening navigation action from a stored action that must be a
 * SettingsEvent.OpenLink, since the cast fails otherwise.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction
import app.settings2.SettingsEvent

class ChangeStateLambda(private val action: Any) : () -> Any {
  override fun invoke() =
    NavigationAction.OpenLink((action as SettingsEvent.OpenLink).link)
}
