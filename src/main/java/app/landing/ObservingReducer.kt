/*
 * When the InitialStateReducer action arrives, logs and starts two independent launched effects:
 * sending a reset event through the transient event dispatcher and starting shake listening.
 */
package app.landing

import app.bloc.ReducerOf as Reducer
import app.events2.Dispatcher
import app.events2.UiEvent
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.shake.ShakeListener
import app.state2.AppState
import app.state3.InitialStateReducer
import effects.Effects
import app.store.middleware.StoreEffect

/**
 * Observing system services - transient events and shake detection
 */
class ObservingReducer(
    private val transientEventDispatcher: Dispatcher,
    private val shakeDetector: ShakeListener,
    private val logger: Logger2,
) : Reducer<AppState, Any> {
    override fun reduce(state: AppState, action: Any) = if (action == InitialStateReducer) {
        logger.logDebug(LogFormatter.format(LogTag.AppStartupTag, "observing system services"))
        // Each matching call returns a fresh combined effect, so a repeated InitialStateReducer
        // action calls startListening again.
        Effects.combine(
            Effects.launch {
                transientEventDispatcher.handle(UiEvent.ResetEvent)
            },
            Effects.launch {
                shakeDetector.startListening()
            },
        )
    } else {
        // Every other action leaves the system services untouched.
        StoreEffect.None
    }
}
