package app.grant.state

import app.state3.InAppReview
import app.payment.event.CheckingPendingTransactionsGetter
import app.payment.event.CheckingPendingTransactionsSetter
import app.payment.event.InstructionsStepGetter
import app.payment.event.InstructionsStepSetter
import lens.GetSetPair
import lens.StateBuilder
import lens.StateUpdater

/**
 * Applies two sets to one builder: pending transactions first, then instruction steps built from
 * label and state.allGrants.
 */
internal class PriceAmountUpdater(val state: LanbetorGrantState, val label: String) :
    Function1<StateBuilder, Unit> {
    /**
     * The pending-transactions value is a nested updater over state.selectedGrant that marks it
     * Completed via GrantGetSetUpdater.
     */
    override fun invoke(builder: StateBuilder) {
        // update checkingPendingTransactions
        builder.set(
            GetSetPair(
                get = CheckingPendingTransactionsGetter.instance,
                set = CheckingPendingTransactionsSetter.instance
            ),
            StateUpdater.create(state.selectedGrant, GrantGetSetUpdater)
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
