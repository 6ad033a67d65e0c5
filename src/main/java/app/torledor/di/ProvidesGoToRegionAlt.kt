/*
 * A provider with no arguments that also returns NavigationAction.GoToRegion whenever it is
 * invoked.
 */
package app.torledor.di

import app.backup.flow.NavigationAction

object ProvidesGoToRegionAlt : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToRegion
}
