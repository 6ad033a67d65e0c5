/*
 * Turns the transaction-observing use case into a long-lived stream for the wallet tab. The use
 * case result is unwrapped in the effect scope and registered under the key "home/wallet-tab".
 * Each emitted list of identifiers first passes through TokenListFlow and is then mapped into a
 * TransactionsStatusChange action.
 */
package app.reducer

import app.identity.Identifier
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.tokens.ui.WalletTabAction
import effects.Effects
import kotlinx.coroutines.flow.Flow

internal class LoadWalletTabFlow(private val owner: WalletReducer) :
    suspend (EffectScope) -> StoreEffect {
    override suspend fun invoke(scope: EffectScope): StoreEffect {
        val source = scope.unwrap(owner.observeTransactionsFor.execute())
        return Effects.stream("home/wallet-tab", WalletTabFlowFactory(source))
    }

    /**
     * Builds the flow chain only when invoked and returns it as Any for Effects.stream.
     */
    class WalletTabFlowFactory(private val source: Flow<List<Identifier<*>>>) : () -> Any {
        override fun invoke(): Any =
            Effects.fromFlow(MappedRewardsFlow(TokenListFlow(source)))

    }

}
