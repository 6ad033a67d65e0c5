package app.p2p.coroutines

import app.store.middleware.EffectScope as ActionScope

class ResetCoroutine(
    private val repository: DorbeFenReducer,
    private val merchantId: String,
    private val amount: String
) {
    /**
     * Delegates to the static sendTokens, passing repository explicitly along with merchantId and
     * amount.
     */
    suspend fun invoke(scope: ActionScope) {
        DorbeFenReducer.sendTokens(repository, merchantId, amount)
    }
}
