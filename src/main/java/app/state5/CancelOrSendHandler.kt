/*
 * Handles a Done response while connecting by choosing what to do with the snapshot's subscriber
 * from the response's action, then always moving the machine to Finished.
 */
package app.state5

import model.Event
import model.Outcome
import model.State
import statemachine.StateMachine

class CancelOrSendHandler(
    private val actions: BackupMachine.BackupUpdater,
    private val scope: StateMachine.GraphBuilder<State, Event, Any>.StateDefinitionBuilder<State.Connecting>
) : Function2<State.Connecting, Event.Response.Done, Any> {
    override fun invoke(
        connecting: State.Connecting,
        done: Event.Response.Done
    ): Any {
        // Forwards a pending message or cancels, then finishes.
        when (val action = done.action) {
            is Outcome.Action.Pending.Send -> connecting.snapshot.subscriber.send(action.message)
            // Idle is compared by equality rather than by type; any other action, including other
            // pending kinds, falls through to the empty branch.
            Outcome.Action.Pending.Idle -> {
                connecting.snapshot.subscriber.cancel()
            }
            else -> {}
        }
        // Every branch reaches this return, so the action only affects the subscriber, never the
        // target state.
        return scope.transitionTo(
            from = connecting,
            to = State.Finished
        )
    }
}
