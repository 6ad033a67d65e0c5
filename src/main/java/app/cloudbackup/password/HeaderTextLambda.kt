/*
 * A singleton that yields NavigationAction.GoToTerms; it is emitted on StartBackup.
 */
package app.cloudbackup.password

import app.backup.flow.NavigationAction

object HeaderTextLambda : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToTerms
}
