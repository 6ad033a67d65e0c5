/*
 * Configures the Ready state so that every Submit event is handled by an EventHandler built on the
 * same state builder, which moves the machine to Idle.
 */
package app.state5

import com.tinder.StateMachine
import app.state5.FlowEvent
import app.state5.FlowState

object StateRegistrar2 :
    (StateMachine.GraphBuilder<FlowState, FlowEvent, Any>.StateDefinitionBuilder<FlowState.Ready>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<FlowState, FlowEvent, Any>.StateDefinitionBuilder<FlowState.Ready>) {
        state.on(
            state.any<FlowEvent.Submit>(),
            EventHandler(state),
        )
    }
}
