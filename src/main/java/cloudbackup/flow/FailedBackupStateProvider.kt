/*
 * Always returns GoToShare; it is dispatched when the backup flow reports failure.
 */
package cloudbackup.flow

import app.backup.flow.NavigationAction

public object FailedBackupStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction =
        NavigationAction.GoToShare
}
