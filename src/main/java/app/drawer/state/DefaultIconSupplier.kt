/*
 * Supplies the close-modal navigation action that CombinedSectionMapper combines into its effect.
 */
package app.drawer.state

import app.backup.flow.NavigationAction

internal object DefaultIconSupplier : () -> NavigationAction {
  override fun invoke(): NavigationAction {
    return NavigationAction.CloseModal
  }
}
