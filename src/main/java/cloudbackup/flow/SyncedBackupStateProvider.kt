/*
 * Always returns GoToAbout; it is dispatched when the backup flow is dismissed.
 */
package cloudbackup.flow

import app.backup.flow.NavigationAction

public object SyncedBackupStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction =
        NavigationAction.GoToAbout
}
