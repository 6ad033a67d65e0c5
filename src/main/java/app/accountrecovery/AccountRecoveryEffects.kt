/*
 * Maps account-recovery actions to store effects: navigation, cloud-backup lookups and local
 * wallet sign-in. Some effects emit actions that come back through reduce. Continued, whether it
 * succeeds or fails, queues Dismissed and Cleared, which then reload the recoverable accounts and
 * the active cloud backup account. AccountPreselected and Confirmed both end in
 * recoverFromCloudBackupAccount, which picks sign-in or navigation from the account's wallet
 * status. Any other action yields NoEffect.
 */
package app.accountrecovery

import account.RecoverableAccount
import account.WalletStatus
import accountrecovery.AppAccessState
import accountrecovery.RecoveryAction
import accounts.FetchAccounts
import accounts.WalletSignIn
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.cloudbackup.GetCloudBackupStatus
import app.cloudbackup.InvalidateCloudBackupCache
import app.functional.Either
import app.state6.ScreenState
import app.store.middleware.StoreEffect
import effects.combine
import effects.dispatch as go
import effects.scoped
import effects.suspending

internal class AccountRecoveryEffects(
    private val loadAccountsToRecover: FetchAccounts,
    private val recoverLocalAccount: WalletSignIn,
    private val openCloudBackupAccountSelection: InvalidateCloudBackupCache,
    private val loadActiveCloudBackupAccount: GetCloudBackupStatus
): Reducer<AppAccessState> {

    override fun reduce(state: AppAccessState, action: Any): StoreEffect = when (action) {
        RecoveryAction.AccountAction.Dismissed -> scoped {
            consume(loadAccountsToRecover.execute())
        }
        // Cleared fetches the active cloud backup account and emits RecoveryAccountLoaded with it,
        // for a later pass through reduce.
        RecoveryAction.AccountAction.Cleared -> suspending {
            val account = unwrap(loadActiveCloudBackupAccount.execute())
            go { RecoveryAction.AccountAction.RecoveryAccountLoaded(account) }
        }
        RecoveryAction.AccountAction.Abandoned -> go { NavigationAction.GoToIntro }
        RecoveryAction.AccountAction.Started -> go { NavigationAction.GoToBackup }
        // Continued invalidates the cloud backup cache and queues the Dismissed/Cleared pair
        // either way. A Left also surfaces its error as ErrorOccurred.
        RecoveryAction.AccountAction.Continued -> suspending {
            when (val result = openCloudBackupAccountSelection.execute()) {
                is Either.Right -> initialEffects()
                is Either.Left -> combine(
                    initialEffects(),
                    go { ScreenState.ErrorOccurred(result.value) }
                )
            }
        }
        is RecoveryAction.AccountAction.AccountPreselected -> recoverFromCloudBackupAccount(action.account)
        is RecoveryAction.AccountAction.Confirmed -> {
            // Confirmed needs a selection in the picker; with none, the action is dropped as
            // NoEffect.
            val account = state.accountPickerState.selectedAccount()
            if (account != null) recoverFromCloudBackupAccount(account) else StoreEffect.NoEffect
        }
        else -> StoreEffect.NoEffect
    }

    /**
     * RetryActionLambda() and DismissActionLambda() call the objects' invoke, so this emits the
     * Dismissed and Cleared actions, not the lambdas themselves.
     */
    private fun initialEffects() = combine(go { RetryActionLambda() }, go { DismissActionLambda() })

    fun recoverFromCloudBackupAccount(
        account: RecoverableAccount
    ): StoreEffect {
        // Only accounts with a wallet on this device are signed in locally. WalletStatusDefault navigates
        // to history instead.
        return when (account.location) {
            WalletStatus.Synced,
            WalletStatus.LocalOnly -> suspending {
                // A failed sign-in reports the error and then emits Skipped; a successful one adds
                // no further effect.
                when (val result = recoverLocalAccount.execute(WalletSignIn.Request(account))) {
                    is Either.Right -> StoreEffect.NoEffect
                    is Either.Left -> combine(
                        go { ScreenState.ErrorOccurred(result.value) },
                        go { RecoveryAction.AccountAction.Skipped }
                    )
                }
            }
            WalletStatus.WalletStatusDefault -> go { NavigationAction.GoToHistory }
        }
    }
}
