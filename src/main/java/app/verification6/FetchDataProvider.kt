/*
 * Wraps the data fetcher's flow in a store effect, passing the stored timeout, and calls fetch
 * again on each invocation.
 */
package app.verification6

import effects.Effects
import app.orb.verification.ScreenAction
import app.store.middleware.StoreEffect

class FetchDataProvider(val owner: ServiceGraph, val timeoutAmount: Long) : () -> StoreEffect<ScreenAction> {
    override fun invoke(): StoreEffect<ScreenAction> = Effects.fromFlow(owner.dataFetcher.fetch(timeoutAmount))
}
