/*
 * Adapts OfframpConfirmStateMapper to a plain function type by handing the withdraw state straight
 * to it and returning its confirm view state.
 */
package app.screens

import app.offramp.state.OfframpConfirmViewState
import app.offramp.WithdrawState
import offramp.preview.OfframpConfirmStateMapper

internal class OfframpConfirmMapper(
    private val receiver: OfframpConfirmStateMapper
) : (WithdrawState) -> OfframpConfirmViewState {

    override operator fun invoke(p1: WithdrawState): OfframpConfirmViewState {
        return receiver.invoke(p1)
    }
}
