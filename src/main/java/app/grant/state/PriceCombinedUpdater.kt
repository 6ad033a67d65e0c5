package app.grant.state

import accountrecovery.ReducerLambda
import accountrecovery.SelectedGrantLambda
import app.state3.InAppReview
import app.payment.event.CheckingPendingTransactionsGetter
import app.payment.event.CheckingPendingTransactionsSetter
import app.payment.event.InstructionsStepGetter
import app.payment.event.InstructionsStepSetter
import lens.GetSetPair
import lens.StateBuilder

/**
 * Same two updates as PriceAmountUpdater, but Completed is written through a combined pair instead
 * of a nested StateUpdater.
 */
internal class PriceCombinedUpdater(val state: LanbetorGrantState, val label: String) :
    Function1<StateBuilder, Unit> {
    override fun invoke(builder: StateBuilder) {
        // combine chains the pending-transactions pair with the selected-grant status pair, so one
        // set writes Completed at the inner status.
        builder.set(
            GetSetPair(
                get = CheckingPendingTransactionsGetter.instance,
                set = CheckingPendingTransactionsSetter.instance
            ).combine(
                GetSetPair(
                    get = SelectedGrantLambda.selectedGrantProperty,
                    set = ReducerLambda.setSelectedGrantStatus
                )
            ),
            LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted
        )

        // update instructionsSteps
        builder.set(
            GetSetPair(
                get = InstructionsStepGetter.instance,
                set = InstructionsStepSetter.instance
            ), InAppReview.markInProgress(label, state.allGrants)
        )
    }
}
