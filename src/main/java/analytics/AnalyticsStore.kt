/*
 * Forwards analytics actions to a ResultListener: Screen actions go to its onFailure,
 * AnalyticsEvent actions go to its onResult, and any other action is ignored.
 */
package analytics

import analytics3.AnalyticsEvent
import analytics3.Screen
import app.scan.ResultListener
import app.store.middleware.AsyncMiddleware
import app.store.middleware.StoreEffect
import kotlinx.coroutines.CoroutineDispatcher

class AnalyticsStore<State>(
    backgroundDispatcher: CoroutineDispatcher,
    private val analyticsService: ResultListener,
) : AsyncMiddleware<State>(backgroundDispatcher = backgroundDispatcher) {
    override fun process(action: Any): StoreEffect {
        when (action) {
            is Screen -> analyticsService.onFailure(action)

            is AnalyticsEvent -> analyticsService.onResult(action)
        }

        // Every action yields NoEffect, whether it was forwarded or not.
        return StoreEffect.NoEffect
    }
}
