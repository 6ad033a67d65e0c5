/*
 * Each call asks the reducer's error mapper for the invalid-network error state and returns it
 * wrapped in a SetViewState event.
 */
package app.verification7

import app.drawer.state.ErrorStateMapper
import verification.VerificationEvent
import verification.VerificationEvent.SetViewState

internal class InvalidNetworkLambda(private val reducer: NativeWorldIdReducer) :
    () -> VerificationEvent {
    override fun invoke(): VerificationEvent {
        return SetViewState(
            state = reducer.errorMapper.errorStateFor(ErrorStateMapper.ErrorType.INVALID_NETWORK)
        )
    }
}
