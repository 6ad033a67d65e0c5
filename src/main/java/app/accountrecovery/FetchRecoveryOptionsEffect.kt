/*
 * Loads account previews through the bloc's getAccountPreviews, unwrapped in the caller's
 * EffectScope, and picks the next effect from how many come back.
 */
package app.accountrecovery

import account.AccountPreview
import app.backup.flow.NavigationAction
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.dispatch as go
import effects.suspending

internal class FetchRecoveryOptionsEffect(private val effects: AccountTypePickerBloc) {

    suspend fun invoke(scope: EffectScope): StoreEffect {
        val accounts: List<AccountPreview> = scope.unwrap(
            effects.getAccountPreviews
                .execute()
        )
        // Example: one preview suspends into loadPreselectedAccount with that preview; three
        // previews navigate to GoToReceive; an empty list navigates to GoToLanguage.
        return when (accounts.size) {
            0 -> go { NavigationAction.GoToLanguage }
            1 -> suspending(
                { loadPreselectedAccount(effects, accounts.first()) }
            )
            else -> go { NavigationAction.GoToReceive }
        }
    }

}
