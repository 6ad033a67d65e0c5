/*
 * Shared factory returning the IdleEvent singleton, which SessionReducer maps to going home.
 */
package app.auth.flow

import app.auth.flow.IdleEvent

class IdleEventProvider : () -> IdleEvent {
    override fun invoke(): IdleEvent = IdleEvent

    companion object {
        val instance = IdleEventProvider()
    }
}
