/*
 * Produces a view-state event showing the WalletConnect reducer's error state for the
 * METHOD_NOT_SUPPORTED error type.
 */
package app.verification7

import app.drawer.state.ErrorStateMapper.ErrorType
import verification.VerificationEvent.SetViewState

class UnsupportedMethodStateSupplier(
    private val handler: WalletConnectReducer
) : () -> SetViewState {
    override fun invoke(): SetViewState {
        return SetViewState(
            state = handler.errorMapper.errorStateFor(ErrorType.METHOD_NOT_SUPPORTED)
        )
    }
}
