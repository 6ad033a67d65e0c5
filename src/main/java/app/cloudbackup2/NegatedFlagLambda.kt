/*
 * Returns the operators-map navigation action with the constructor flag inverted, so true gives
 * GoToOperatorsMap(false).
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

class NegatedFlagLambda(private val flag: Boolean) : () -> Any {
  override fun invoke() = NavigationAction.GoToOperatorsMap(!flag)
}
