/*
 * Produces a view-state event showing the native reducer's error state for the VERIFICATION error
 * type.
 */
package app.verification7

import app.drawer.state.ErrorStateMapper.ErrorType
import verification.VerificationEvent.SetViewState

class VerificationFailureSupplier(
    private val handler: NativeWorldIdReducer
) : () -> SetViewState {
    override fun invoke(): SetViewState {
        return SetViewState(
            state = handler.errorMapper.errorStateFor(ErrorType.VERIFICATION)
        )
    }
}
