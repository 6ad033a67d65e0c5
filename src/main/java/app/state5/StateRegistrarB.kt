/*
 * Configures the Waiting state with two exits. A Tick accepted by ActionPredicate moves to
 * Connecting with the waiting snapshot, and a timer expiry subscribes with the backoff delay for
 * the current attempt and moves to Subscribed. The attempt count passes through unchanged.
 */
package app.state5

import model.Event
import model.State
import statemachine.MatcherPredicate
import statemachine.StateMachine

/** Registers the transitions of the waiting state. */
class StateRegistrarB(
    private val actions: BackupMachine.BackupUpdater
) : (StateMachine.GraphBuilder<State, Event, Any>.StateDefinitionBuilder<State.Waiting>) -> Unit {
    override fun invoke(registrar: StateMachine.GraphBuilder<State, Event, Any>.StateDefinitionBuilder<State.Waiting>) {
        // Only ticks accepted by ActionPredicate start the connection.
        val tickMatcher = StateMachine.ClassMatcher(Event.Timer.Tick::class.java)
        // The added predicate narrows the class match, so Ticks that ActionPredicate rejects do
        // not reach this handler.
        tickMatcher.predicates.add(MatcherPredicate(ActionPredicate))
        registrar.on(tickMatcher) {
            registrar.transitionTo(
                from = this,
                to = State.Connecting(snapshot = this.snapshot)
            )
        }
        registrar.on(StateMachine.ClassMatcher(Event.Timer.Expired::class.java)) {
            // Example: after two Failed events starting from attempt 0, Waiting holds attempt 2,
            // so delayFor(2) is used and Subscribed keeps attempt 2.
            val delay = actions.backoff.delayFor(this.attempt)
            val subscriber = actions.subscribe(delay)
            registrar.transitionTo(
                from = this,
                to = State.Subscribed(
                    subscriber = subscriber,
                    attempt = this.attempt,
                    delay = delay
                )
            )
        }
    }
}
