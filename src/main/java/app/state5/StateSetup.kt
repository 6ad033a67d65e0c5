/*
 * Configures a state definition of any state type with an enter callback and handlers for four
 * kinds of event. Two of these use matchers obtained from BackupUpdater for the owner, and every
 * handler receives the same builder or owner it was set up with.
 */
package app.state5

import com.tinder.StateMachine
import app.state5.FlowEvent
import app.state5.FlowState

class StateSetup(private val owner: BackupUpdater) :
    (StateMachine.GraphBuilder<FlowState, FlowEvent, Any>.StateDefinitionBuilder<*>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<FlowState, FlowEvent, Any>.StateDefinitionBuilder<*>) {
        state.onEnter(
            CancelOnEnterHandler(owner),
        )

        state.on(
            BackupUpdater.cancelDispatchEvent(owner),
            CancelDispatchHandler(owner, state),
        )

        state.on(
            BackupUpdater.cancelOrSendEvent(owner),
            CancelOrSendHandler(owner, state),
        )

        // Leave and Submit are matched by class alone, so every event of those types reaches these
        // handlers.
        state.on(
            state.any<FlowEvent.Leave>(),
            CancelLeaveHandler(state),
        )

        state.on(
            state.any<FlowEvent.Submit>(),
            ChangeStateOnEnterHandler(owner, state),
        )
    }
}
