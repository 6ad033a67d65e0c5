/*
 * A provider with no arguments that returns NavigationAction.GoToRegion whenever it is invoked.
 */
package app.torledor.di

import app.backup.flow.NavigationAction

object ProvidesGoToRegion : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToRegion
}
