package app.p2p.coroutines

import app.store.middleware.EffectScope as ActionScope

class ResetCoroutine(
    private val repository: DorbeFenReducer,
    private val merchantId: String,
    private val amount: String
) {
    /**
     * Delegates to the reducer's sendTokens with merchantId and amount.
     */
    suspend fun invoke(scope: ActionScope) {
        repository.sendTokens(merchantId, amount)
    }
}
