/*
 * Decides where a cloud backup restore goes next. When the account lookup fails or yields
 * CloudBackupAccount.None, it dispatches GoToSecurity; otherwise it continues in
 * FetchRecoveryOptionsEffect with the same bloc.
 */
package app.accountrecovery

import app.backup.flow.NavigationAction
import app.functional.Either
import app.store.middleware.StoreEffect
import cloudbackup.CloudBackupAccount
import effects.dispatch
import effects.suspendEffect

class CloudBackupRestoreEffect(
    private val bloc: AccountTypePickerBloc,
) {
    suspend operator fun invoke(): StoreEffect {
        // Without an active cloud backup account the flow moves to the security screen.
        val account =
            when (val result = bloc.loadActiveCloudBackupAccount()) {
                is Either.Right -> result.value
                is Either.Left -> return dispatch { NavigationAction.GoToSecurity }
            }
        // A successful lookup can still report no account, which is handled like a failed one.
        if (account is CloudBackupAccount.None) return dispatch { NavigationAction.GoToSecurity }
        return suspendEffect { FetchRecoveryOptionsEffect(bloc).invoke(this) }
    }
}
