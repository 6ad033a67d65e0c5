/*
 * Returns navigation to the operators map with the verify button shown.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction

object ProvideLoadingStateLambda : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToOperatorsMap(showVerifyButton = true)
}
