package app.verification7

import com.lanbetor.R
import verification.VerificationEvent
import verification.ViewState

/**
 * Sets a VerifyingState whose headline is the verify string, resolved through the owner's string
 * provider.
 */
class VerifyHeadlineStateFactory(val owner: VerificationEpic) : () -> VerificationEvent {
    override fun invoke() =
        VerificationEvent.SetViewState(
            ViewState.Verifying(
                owner.getString.getString(R.string.Lanbetor_WorldID_Drawer_verify_Headline)
            )
        )
}
