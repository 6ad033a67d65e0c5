/*
 * Builds a SetViewState event on each call, holding the time-out error state produced by the
 * owner's errorMapper.
 */
package app.verification7

import app.drawer.state.ErrorStateMapper
import verification.VerificationEvent

internal class TimeoutErrorAction(private val owner: WalletConnectReducer) : () -> VerificationEvent.SetViewState {
    override operator fun invoke() =
        VerificationEvent.SetViewState(owner.errorMapper.errorStateFor(ErrorStateMapper.ErrorType.TIME_OUT))
}
