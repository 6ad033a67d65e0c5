package app.cloudbackup.password

import app.backup.flow.NavigationAction

/**
 * Stateless singleton; emitted on StartCloudBackupFlow and yields NavigationAction.GoToBackupWallet.
 */
object BodyTextLambda : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToBackupWallet
}
