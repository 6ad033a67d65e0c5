/*
 * When a Done response arrives while connecting, this handler stops sync through the shared
 * updater and keeps the machine in the same Connecting state.
 */
package app.state5

import model.Event
import model.State
import statemachine.StateMachine

class CancelDispatchHandler(
    private val actions: BackupMachine.BackupUpdater,
    private val scope: StateMachine.GraphBuilder<State, Event, Any>.StateDefinitionBuilder<State.Connecting>
) : Function2<State.Connecting, Event.Response.Done, Any> {
    override fun invoke(
        connecting: State.Connecting,
        done: Event.Response.Done
    ): Any {
        actions.stopSync()
        return scope.keepState(connecting)
    }
}
