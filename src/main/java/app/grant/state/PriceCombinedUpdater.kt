/*
 * Makes the same two updates as PriceAmountUpdater, but the first composes the
 * pending-transactions lens with the lens built from SelectedGrantLambda and ReducerLambda, and
 * writes ActionStatusCompleted through the chain.
 */
package app.grant.state

import accountrecovery.ReducerLambda
import accountrecovery.SelectedGrantLambda
import app.state3.InAppReview
import app.payment.event.CheckingPendingTransactionsGetter
import app.payment.event.CheckingPendingTransactionsSetter
import app.payment.event.InstructionsStepGetter
import app.payment.event.InstructionsStepSetter
import arrow.optics.PLens as GetSetPair
import arrow.optics.Copy

internal class PriceCombinedUpdater(val state: LanbetorGrantState, val label: String) :
    Function1<Copy<LanbetorGrantState>, Unit> {
    override fun invoke(builder: Copy<LanbetorGrantState>) {
        with(builder) {
            // Composing changes only the nested status and keeps the rest of that focus from the
            // object being copied. PriceAmountUpdater instead replaces the whole focus with the
            // captured snapshot's selected grant.
            GetSetPair(
                get = CheckingPendingTransactionsGetter.instance,
                set = CheckingPendingTransactionsSetter.instance
            ).compose(
                GetSetPair(
                    get = SelectedGrantLambda.selectedGrantProperty,
                    set = ReducerLambda.setSelectedGrantStatus
                )
            ).set(
            LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted
        ) }

        // update instructionsSteps
        with(builder) {
            GetSetPair(
                get = InstructionsStepGetter.instance,
                set = InstructionsStepSetter.instance
            ).set(InAppReview.markInProgress(label, state.allGrants))
        }
    }
}
