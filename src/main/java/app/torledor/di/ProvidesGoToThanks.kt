/*
 * A provider with no arguments that returns NavigationAction.GoToThanks whenever it is invoked.
 */
package app.torledor.di

import app.backup.flow.NavigationAction

object ProvidesGoToThanks : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToThanks
}
