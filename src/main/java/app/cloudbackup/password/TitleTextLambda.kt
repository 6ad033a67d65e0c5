/*
 * A singleton that yields NavigationAction.GoToImport; it is emitted on Cancel.
 */
package app.cloudbackup.password

import app.backup.flow.NavigationAction

object TitleTextLambda : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToImport
}
