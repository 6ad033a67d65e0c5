/*
 * Invoking it runs the wrapped suspend callback with ResultState.Done and returns that callback's
 * effect.
 */
package app.verification7

import app.store.middleware.StoreEffect
import app.ui.state2.ResultState

class ActionDispatcher(
    private val block: suspend (ResultState) -> StoreEffect
) {
    suspend operator fun invoke(): StoreEffect = block(ResultState.Done)
}
