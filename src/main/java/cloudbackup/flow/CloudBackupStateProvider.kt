/*
 * Wraps another navigation provider so that its destination is reached with the SetupPassword
 * route cleared; the wrapped provider is called on every invoke.
 */
package cloudbackup.flow

import app.backup.flow.NavigationAction
import app.navigation4.Route

public class CloudBackupStateProvider(
    private val stateProvider: () -> NavigationAction,
) : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.NavigateAndClearPrevious(
            previous = Route.SetupPassword.instance,
            navigateTo = stateProvider.invoke(),
        )
    }
}
