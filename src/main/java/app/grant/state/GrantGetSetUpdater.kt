package app.grant.state

import accountrecovery.ReducerLambda
import accountrecovery.SelectedGrantLambda
import lens.GetSetPair
import lens.StateBuilder

/**
 * Sets the selected grant's action status to ActionStatusCompleted through the selected-grant
 * get/set pair.
 */
internal object GrantGetSetUpdater : Function1<StateBuilder, Unit> {
    override fun invoke(builder: StateBuilder) {
        // mark the action status as completed
        builder.set(
            GetSetPair(
                get = SelectedGrantLambda.selectedGrantProperty,
                set = ReducerLambda.setSelectedGrantStatus
            ),
            LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted
        )
    }
}
