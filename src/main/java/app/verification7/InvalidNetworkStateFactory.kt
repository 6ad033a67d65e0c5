/*
 * Sets the view to the owner's error-mapper state for INVALID_NETWORK, building that state again
 * on each invoke.
 */
package app.verification7

import app.drawer.state.ErrorStateMapper
import verification.VerificationEvent

class InvalidNetworkStateFactory(val owner: WalletConnectReducer) : () -> VerificationEvent {
    override fun invoke() =
        VerificationEvent.SetViewState(owner.errorMapper.errorStateFor(ErrorStateMapper.ErrorType.INVALID_NETWORK))
}
