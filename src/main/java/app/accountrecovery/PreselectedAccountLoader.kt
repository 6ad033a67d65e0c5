/*
 * Resolves an account preview to its account through the picker bloc's use case and emits an
 * account-preselected action with that account. If unwrapping the result yields null, it logs the
 * preview's location under the app-access tag and emits no effect.
 */
package app.accountrecovery

import account.AccountPreview
import accountrecovery.AppAccessState
import accountrecovery.RecoveryAction
import accounts.AccountPreviewSource
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.effectOf

internal suspend fun EffectScope.loadPreselectedAccount(
    reducer: AccountTypePickerBloc,
    accountPreview: AccountPreview
): StoreEffect {

    val accountsResult =
        reducer.getAccountFromPreview.execute(
            AccountPreviewSource.Request(
                accountPreview
            )
        )

    // Null is the only case that logs, and any non-null value is passed on as the preselected
    // account.
    return when (val accounts = accountsResult.unwrap()) {
        null -> {
            reducer.logger.log(
                LogFormatter.format(
                    LogTag.AppAccessTag,
                    "Unable to load preselcted account from location ${accountPreview.location}"
                )
            )
            StoreEffect.NoEffect
        }
        else -> effectOf { RecoveryAction.AccountAction.AccountPreselected(accounts) }
    }
}
