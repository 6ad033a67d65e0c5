/*
 * Each call builds a SetViewState event for the verifying state, whose title is fetched at call
 * time through the reducer's string provider from the verify headline resource.
 */
package app.verification7

import com.lanbetor.R
import verification.VerificationEvent
import verification.VerificationEvent.SetViewState
import verification.ViewState

internal class HeadlineLambda(private val reducer: NativeWorldIdReducer) :
    () -> VerificationEvent {
    override fun invoke(): VerificationEvent {
        return SetViewState(
            state = ViewState.Verifying(
                title = reducer.getString.getString(R.string.Lanbetor_WorldID_Drawer_verify_Headline)
            )
        )
    }
}
