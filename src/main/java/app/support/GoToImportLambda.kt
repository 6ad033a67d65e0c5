/*
 * Stateless function object returning NavigationAction.GoToImport; SupportReducer emits it for
 * Retry.
 */
package app.support

import app.backup.flow.NavigationAction
import effects.Effects

public object GoToImportLambda : Function0<NavigationAction.GoToImport> {
    override fun invoke(): NavigationAction.GoToImport = NavigationAction.GoToImport
}
