/*
 * Completes the deferred on the first UI event. Later events leave it unchanged.
 */
package app.ui.state

import kotlinx.coroutines.CompletableDeferred
import app.events2.UiEvent

class ContinuationResumer(private val continuation: CompletableDeferred<Unit>) : (UiEvent) -> Unit {
    override fun invoke(it: UiEvent) {
        continuation.complete(Unit)
    }
}
