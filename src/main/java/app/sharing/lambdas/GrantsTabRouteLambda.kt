/*
 * Builds the transaction-status effect for the grants tab. The observeTransactionsFor result is
 * unwrapped through the effect scope into a flow of identifier lists. GrantsFlowLambda then turns
 * that flow into TransactionsStatusChange actions under the key home/grants-tab.
 */
package app.sharing.lambdas

import effects.Effects
import app.identity.Identifier
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import kotlinx.coroutines.flow.Flow

suspend fun GrantsReducer.GrantsTabRouteLambda(scope: EffectScope): StoreEffect {
    val result = observeTransactionsFor.execute()
    val flow: Flow<List<Identifier<*>>> = scope.unwrap(result)
    return Effects.keyed(
        "home/grants-tab",
        GrantsFlowLambda(
            flow
        )
    )
}

class GrantsFlowLambda(
    private val flow: Flow<List<Identifier<*>>>
) : () -> Any {
    override fun invoke(): Any = Effects.fromFlow(GrantListFlow(GrantFilterFlow(flow)))
}
