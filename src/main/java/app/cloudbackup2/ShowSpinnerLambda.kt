/*
 * Singleton function object returning the operators-map navigation action with true.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object ShowSpinnerLambda : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToOperatorsMap(true)
}
