/*
 * When the timer expires while connecting, this handler starts a new subscription using the
 * backoff delay for attempt zero and moves to Subscribed with that attempt and delay.
 */
package app.state5

import model.Event
import model.State
import statemachine.StateMachine

class ChangeStateOnEnterHandler(
    private val actions: BackupMachine.BackupUpdater,
    private val scope: StateMachine.GraphBuilder<State, Event, Any>.StateDefinitionBuilder<State.Connecting>,
) : Function2<State.Connecting, Event.Timer.Expired, Any> {
    override fun invoke(
        connecting: State.Connecting,
        expired: Event.Timer.Expired
    ): Any {
        // Attempt 0 is fixed here, unlike the Waiting state's Expired handler, which passes its
        // own attempt count.
        val delay = actions.backoff.delayFor(0)
        // The same delay goes to subscribe and into the new state, so the two always match.
        val subscriber = actions.subscribe(delay)
        return scope.transitionTo(
            from = connecting,
            to = State.Subscribed(
                subscriber = subscriber,
                attempt = 0,
                delay = delay
            )
        )
    }
}
