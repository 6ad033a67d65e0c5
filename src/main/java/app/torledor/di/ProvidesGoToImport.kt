/*
 * A provider with no arguments that returns NavigationAction.GoToImport whenever it is invoked.
 */
package app.torledor.di

import app.backup.flow.NavigationAction

object ProvidesGoToImport : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToImport
}
