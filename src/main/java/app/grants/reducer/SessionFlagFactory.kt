package app.grants.reducer

import app.backup.flow.NavigationAction

/** Supplies the operators-map navigation with session confirmation set. */
internal object SessionFlagFactory : () -> Any? {
  /**
   * Always sets isSessionConfirm to true. This factory never produces false.
   */
  override fun invoke() = NavigationAction.GoToOperatorsMap(true)
}
