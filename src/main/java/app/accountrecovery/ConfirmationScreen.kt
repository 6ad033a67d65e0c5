package app.accountrecovery

import account.AccountType
import app.store.middleware.EffectScope

/** AccountTypePickerBloc's step for a picked account type: that type's restore (backupProviderFlow). */
internal class ConfirmationScreen(
    private val accountType: AccountType,
    private val bloc: AccountTypePickerBloc,
) : suspend (EffectScope) -> Any? {
    override suspend fun invoke(scope: EffectScope): Any? = scope.backupProviderFlow(accountType, bloc)
}
