/*
 * Builds a SetViewState event on each call, holding the unsupported-URL error state produced by
 * the owner's errorMapper.
 */
package app.verification7

import app.drawer.state.ErrorStateMapper
import verification.VerificationEvent

internal class UrlNotSupportedErrorAction(private val owner: WalletConnectReducer) : () -> VerificationEvent.SetViewState {
    override fun invoke() =
        VerificationEvent.SetViewState(owner.errorMapper.errorStateFor(ErrorStateMapper.ErrorType.URL_NOT_SUPPORTED))
}
