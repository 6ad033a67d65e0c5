/*
 * Used as a copy block on a SelectedGrant, it builds a lens from SelectedGrantLambda and
 * ReducerLambda and writes ActionStatusCompleted through it into the copy.
 */
package app.grant.state

import accountrecovery.ReducerLambda
import accountrecovery.SelectedGrantLambda
import arrow.optics.PLens as GetSetPair
import arrow.optics.Copy

internal object GrantGetSetUpdater : Function1<Copy<LanbetorGrantState.SelectedGrant>, Unit> {
    override fun invoke(builder: Copy<LanbetorGrantState.SelectedGrant>) {
        // mark the action status as completed
        with(builder) {
            // Inside with(builder), the one-argument set of Copy applies, so the change is
            // recorded on the copy and no source object is passed.
            GetSetPair(
                get = SelectedGrantLambda.selectedGrantProperty,
                set = ReducerLambda.setSelectedGrantStatus
            ).set(
            LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted
        ) }
    }
}
