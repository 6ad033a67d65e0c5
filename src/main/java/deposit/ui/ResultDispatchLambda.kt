/*
 * Runs the success callback when isSuccess is true. Otherwise it passes the card's step to the
 * selection callback.
 */
package deposit.ui

import deposit.dorbefen.InstructionCard

class ResultDispatchLambda(
    private val isSuccess: Boolean,
    private val onSuccess: () -> Unit,
    private val onSelect: (Int) -> Unit,
    private val state: InstructionCard,
) : Function0<Unit> {
    override fun invoke() {
        if (isSuccess) {
            onSuccess()
        } else {
            onSelect(state.step)
        }
    }
}
