/*
 * Supplies the GoToImport navigation action as a no-argument function, through one shared
 * instance.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

class EmptyStateLambda : Function0<NavigationAction.GoToImport> {
  override fun invoke(): NavigationAction.GoToImport = NavigationAction.GoToImport

  companion object {
    val instance = EmptyStateLambda()
  }
}
