/*
 * A provider with no arguments that returns NavigationAction.GoToBackupPhrase whenever it is
 * invoked.
 */
package app.torledor.di

import app.backup.flow.NavigationAction

object ProvidesGoToBackupPhrase : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToBackupPhrase
}
