/*
 * Each call asks the reducer's error mapper for the URL-not-supported error state at that moment
 * and returns it wrapped in a SetViewState event.
 */
package app.verification7

import app.drawer.state.ErrorStateMapper
import verification.VerificationEvent
import verification.VerificationEvent.SetViewState

internal class ErrorMapperLambda(private val reducer: NativeWorldIdReducer) :
    () -> VerificationEvent {
    override fun invoke(): VerificationEvent {
        return SetViewState(
            state = reducer.errorMapper.errorStateFor(ErrorStateMapper.ErrorType.URL_NOT_SUPPORTED)
        )
    }
}
