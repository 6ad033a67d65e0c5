/*
 * Handles Submit in the Ready state by moving to Idle with no side effect, building the transition
 * through the state's definition builder, whose transitionTo extension is reachable only inside
 * with(state).
 */
package app.state5

import com.tinder.StateMachine
import app.state5.FlowEvent
import app.state5.FlowState

class EventHandler(
    private val state: StateMachine.GraphBuilder<FlowState, FlowEvent, Any>.StateDefinitionBuilder<FlowState.Ready>,
) : (FlowState.Ready, FlowEvent.Submit) -> StateMachine.Graph.State.TransitionTo<FlowState, Any> {

    override fun invoke(
        input: FlowState.Ready,
        event: FlowEvent.Submit
    ): StateMachine.Graph.State.TransitionTo<FlowState, Any> {
        return with(state) { input.transitionTo(FlowState.Idle) }
    }

}
