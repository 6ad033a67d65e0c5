/*
 * A provider with no arguments that returns NavigationAction.GoToExplore whenever it is invoked.
 */
package app.torledor.di

import app.backup.flow.NavigationAction

object ProvidesGoToExplore : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToExplore
}
