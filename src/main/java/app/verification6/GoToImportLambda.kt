/*
 * Supplies NavigationAction.GoToImport wherever a no-argument function is expected.
 */
package app.verification6

import app.backup.flow.NavigationAction

object GoToImportLambda:()->NavigationAction{
	override fun invoke() = NavigationAction.GoToImport
}
