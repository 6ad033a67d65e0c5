/*
 * Returns NavigationAction.GoToImport, typed as Any, every time it is invoked.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object GoToImportProvider : Function0<Any> {
    override fun invoke(): Any = NavigationAction.GoToImport
}
