package routing

import app.events2.Dispatcher
import app.events2.UiEvent
import app.main.events.MappingFlow
import kotlinx.coroutines.flow.Flow

/**
 * The UI events the nav host shows itself: the presentable errors, which it puts in a snackbar.
 * The events come from the app's one UI event [Dispatcher]; [MappingFlow] keeps only those errors.
 */
class NavigationEventSource(private val dispatcher: Dispatcher) {

    /** Each presentable error as it is handed to the dispatcher (the last two replay). */
    @Suppress("UNCHECKED_CAST")
    fun state(): Flow<UiEvent.PresentableErrorOccurred?> =
        MappingFlow(dispatcher.flow) as Flow<UiEvent.PresentableErrorOccurred?>
}
