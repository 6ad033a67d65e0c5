/*
 * Handles a tap on an instruction card. It first runs the callback for the card's action type,
 * passing the till number for a till-number card. Then it either finishes or selects the card's
 * step.
 */
package deposit.ui

import deposit.dorbefen.InstructionCard
import deposit.dorbefen.InstructionCardAction

class StateDispatchLambda(
    private val state: InstructionCard,
    private val onSuccess: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onMessage: (String) -> Unit,
    private val isFinished: Boolean,
    private val onFinish: () -> Unit,
    private val onSelect: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        val action = state.type
        when (action) {
            is InstructionCardAction.ConfirmTransaction -> onSuccess()
            is InstructionCardAction.OpenDorbeFenApp -> onCancel()
            is InstructionCardAction.ConfirmationCode -> onDismiss()
            is InstructionCardAction.TillNumber -> onMessage((action.tillNumber))
        }

        // This branch runs after the action callback for every card type, so each tap fires two
        // callbacks.
        if (isFinished) {
            onFinish()
        } else {
            onSelect(state.step)
        }
    }
}
