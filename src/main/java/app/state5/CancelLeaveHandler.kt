/*
 * On a Cancel response while connecting, this handler cancels the subscriber held in the
 * connecting snapshot and moves the machine to Idle.
 */
package app.state5

import model.Event
import model.State
import statemachine.StateMachine

class CancelLeaveHandler(
    private val scope: StateMachine.GraphBuilder<State, Event, Any>.StateDefinitionBuilder<State.Connecting>
) : Function2<State.Connecting, Event.Response.Cancel, Any> {
    override fun invoke(
        connecting: State.Connecting,
        cancel: Event.Response.Cancel
    ): Any {
        // The cancel happens before the transition because Idle carries no data, so after that
        // step the subscriber can no longer be reached through the state.
        connecting.snapshot.subscriber.cancel()
        return scope.transitionTo(
            from = connecting,
            to = State.Idle
        )
    }
}
