/*
 * A provider with no arguments that returns NavigationAction.GoToCity whenever it is invoked.
 */
package app.torledor.di

import app.backup.flow.NavigationAction

object ProvidesGoToCity : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToCity
}
