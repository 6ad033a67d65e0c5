/*
 * A provider with no arguments that returns NavigationAction.GoToIntro whenever it is invoked.
 */
package app.torledor.di

import app.backup.flow.NavigationAction

object ProvidesGoToIntro : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToIntro
}
