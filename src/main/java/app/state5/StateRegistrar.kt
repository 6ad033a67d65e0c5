/*
 * Configures the Start state: entering stops sync, the success event captures the current snapshot
 * and moves to Waiting, the failure event stops sync again and stays, and Cancel moves to Idle.
 */
package app.state5

import model.Event
import model.State
import statemachine.StateMachine

/** Registers the transitions of the start state. */
class StateRegistrar(
    private val actions: BackupMachine.BackupUpdater
) : Function1<StateMachine.GraphBuilder<State, Event, Any>.StateDefinitionBuilder<State.Start>, Unit> {
    override fun invoke(scope: StateMachine.GraphBuilder<State, Event, Any>.StateDefinitionBuilder<State.Start>) {
        scope.onEnter {
            actions.stopSync()
        }
        scope.on(actions.successEvent) {
            // The snapshot is taken at the moment of success and becomes the data for Waiting and
            // later Connecting.
            val snapshot = actions.currentSnapshot()
            scope.transitionTo(
                from = this,
                to = State.Waiting(
                    snapshot = snapshot,
                    attempt = 0
                )
            )
        }
        scope.on(actions.failureEvent) {
            actions.stopSync()
            scope.keepState(this)
        }
        // Start carries no subscriber, so Cancel has nothing to stop before going Idle.
        scope.on(StateMachine.ClassMatcher(Event.Response.Cancel::class.java)) {
            scope.transitionTo(
                from = this,
                to = State.Idle
            )
        }
    }
}
