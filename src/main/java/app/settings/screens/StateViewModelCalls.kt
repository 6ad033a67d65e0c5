package app.settings.screens

import app.store.LocalStateViewModel
import kotlinx.coroutines.flow.StateFlow

// The view-model calls as the settings screens name them: the state they draw, and the events
// they send to the view model's store.

internal val <S : Any> LocalStateViewModel<S>.state: StateFlow<S> get() = stateFlow

internal fun LocalStateViewModel<*>.emitEvent(event: Any) = dispatch(event)
