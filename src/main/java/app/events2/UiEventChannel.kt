/*
 * Turns each handled UiEvent into an emission on a shared flow, launched on a scope built from the
 * injected dispatcher, and exposes that flow through getFlow.
 */
package app.events2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class UiEventChannel(coroutineDispatcher: CoroutineDispatcher) : Dispatcher {
    private val scope = CoroutineScope(coroutineDispatcher)

    // New collectors receive the last two events again
    private val sharedEvents = MutableSharedFlow<UiEvent>(replay = 2)
    private val events = sharedEvents

    override fun handle(event: UiEvent) {
        // emit can suspend, so it runs in a launched coroutine and handle returns at once.
        scope.launch {
            sharedEvents.emit(event)
        }
    }

    override fun getFlow() = events
}
