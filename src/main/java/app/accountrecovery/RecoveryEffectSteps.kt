package app.accountrecovery

import account.Account2
import accountrecovery.AccountPickerState
import accountrecovery.AppAccessState
import app.store.middleware.EffectScope

/** The account picked for recovery, or null when none is selected. */
internal fun AccountPickerState.selectedAccount(): Account2? = recoveringAccount

/** RecoveryReducer's background step: restores [account]'s cloud backup with the entered password (checkFraud). */
internal class FraudCheckFlow(
    private val reducer: RecoveryReducer,
    private val account: Account2,
    private val state: AppAccessState,
) : suspend (EffectScope) -> Any? {
    override suspend fun invoke(scope: EffectScope): Any? = scope.checkFraud(reducer, account, state)
}

/** Waits for [result] and drops its value; a Left ends the effect with its error. */
internal suspend fun EffectScope.consume(result: app.functional.Either<com.lanbetor.domain.common.error.AppError, *>) {
    unwrap(result)
}
