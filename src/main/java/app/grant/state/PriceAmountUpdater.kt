/*
 * Builds a copy block for LanbetorGrantState from a captured snapshot and label, and sets two lens
 * targets on the copy. The pending-transactions target gets the snapshot's selected grant copied
 * with its status marked completed. The instructions-step target gets InAppReview.markInProgress
 * over the label and the snapshot's rewards.
 */
package app.grant.state

import app.state3.InAppReview
import app.payment.event.CheckingPendingTransactionsGetter
import app.payment.event.CheckingPendingTransactionsSetter
import app.payment.event.InstructionsStepGetter
import app.payment.event.InstructionsStepSetter
import arrow.optics.PLens as GetSetPair
import arrow.optics.Copy
import arrow.optics.copy

internal class PriceAmountUpdater(val state: LanbetorGrantState, val label: String) :
    Function1<Copy<LanbetorGrantState>, Unit> {
    override fun invoke(builder: Copy<LanbetorGrantState>) {
        // update checkingPendingTransactions
        with(builder) {
            GetSetPair(
                get = CheckingPendingTransactionsGetter.instance,
                set = CheckingPendingTransactionsSetter.instance
            ).set(
            state.selectedGrant.copy(GrantGetSetUpdater)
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
