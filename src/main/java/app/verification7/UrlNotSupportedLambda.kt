/*
 * Each call fetches the URL-not-supported error state from the wallet connect reducer's error
 * mapper and returns it inside a SetViewState event.
 */
package app.verification7

import app.drawer.state.ErrorStateMapper
import verification.VerificationEvent
import verification.VerificationEvent.SetViewState

internal class UrlNotSupportedLambda(private val service: WalletConnectReducer) :
    () -> VerificationEvent {
    override fun invoke(): VerificationEvent {
        return SetViewState(
            state = service.errorMapper.errorStateFor(ErrorStateMapper.ErrorType.URL_NOT_SUPPORTED)
        )
    }
}
