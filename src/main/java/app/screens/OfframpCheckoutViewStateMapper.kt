/*
 * Maps a withdraw state to the offramp checkout view state. It copies only cameraPermission and
 * url from the state's offramp part, so other withdraw fields never reach this view.
 */
package app.screens

import app.offramp.WithdrawState
import app.offramp.state.OfframpCheckoutViewState
import offramp.preview.OfframpCheckoutService

class OfframpCheckoutViewStateMapper(
    private val offrampCheckoutService: OfframpCheckoutService
) : (WithdrawState) -> OfframpCheckoutViewState {
    override fun invoke(state: WithdrawState): OfframpCheckoutViewState {
        return OfframpCheckoutViewState(
            cameraPermission = state.offramp.cameraPermission,
            url = state.offramp.url
        )
    }
}
