/*
 * A provider with no arguments that builds NavigationAction.GoToOperatorsMap with the flag true on
 * each call.
 */
package app.torledor.di

import app.backup.flow.NavigationAction

object ProvidesGoToOperatorsMap : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToOperatorsMap(true)
}
