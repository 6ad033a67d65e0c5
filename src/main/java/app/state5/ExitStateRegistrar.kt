/*
 * Configures the Subscribed state: entering it stops sync, and its handlers decide whether to
 * retry, stay, reset or go idle. Failed, the failure event and Cancel all stop the subscriber
 * before leaving, while the success event only stops sync and keeps the state. Failed returns to
 * Waiting with a fresh snapshot and the attempt raised by one, which the Waiting state's Expired
 * handler later passes to the backoff.
 */
package app.state5

import model.Event
import model.State
import statemachine.StateMachine

/** Registers the transitions of the subscribed state. */
class ExitStateRegistrar(
    private val actions: BackupMachine.BackupUpdater
) : Function1<StateMachine.GraphBuilder<State, Event, Any>.StateDefinitionBuilder<State.Subscribed>, Unit> {
    override fun invoke(scope: StateMachine.GraphBuilder<State, Event, Any>.StateDefinitionBuilder<State.Subscribed>) {
        scope.onEnter {
            actions.stopSync()
        }
        scope.on(StateMachine.ClassMatcher(Event.Failed::class.java)) {
            this.subscriber.stop()
            // The snapshot is read after the subscriber stops and is carried into Waiting for a
            // later Connecting state.
            val snapshot = actions.currentSnapshot()
            scope.transitionTo(
                from = this,
                to = State.Waiting(
                    snapshot = snapshot,
                    attempt = this.attempt + 1
                )
            )
        }
        scope.on(actions.successEvent) {
            actions.stopSync()
            // Keeping the same instance preserves its subscriber, attempt and delay, and the
            // subscriber is not stopped on this path.
            scope.keepState(this)
        }
        scope.on(actions.failureEvent) {
            this.subscriber.stop()
            scope.transitionTo(
                from = this,
                to = State.Start
            )
        }
        scope.on(StateMachine.ClassMatcher(Event.Response.Cancel::class.java)) {
            this.subscriber.stop()
            scope.transitionTo(
                from = this,
                to = State.Idle
            )
        }
    }
}
