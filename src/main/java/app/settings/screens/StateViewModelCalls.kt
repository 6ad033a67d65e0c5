package app.settings.screens

import app.store.LocalStateViewModel
import kotlinx.coroutines.flow.StateFlow

// The view-model calls as the settings screens name them: the state they draw, and the events
// they send to the view model's store.

internal val <S : Any> LocalStateViewModel<S>.state: StateFlow<S> get() = stateFlow

internal fun LocalStateViewModel<*>.emitEvent(event: Any) = dispatch(event)

internal fun LocalStateViewModel<*>.onEvent(event: Any) = dispatch(event)

@Suppress("DEPRECATION")
internal val <L, G> app.store.BaseViewStore<L, G>.state: StateFlow<L> get() = stateHolder
