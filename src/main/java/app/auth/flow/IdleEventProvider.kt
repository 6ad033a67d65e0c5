package app.auth.flow

import io.IdleEvent

/**
 * Re-emits the IdleEvent object, which SessionReducer then maps to navigating home.
 */
class IdleEventProvider : () -> IdleEvent {
    override fun invoke(): IdleEvent = IdleEvent

    companion object {
        val instance = IdleEventProvider()
    }
}
