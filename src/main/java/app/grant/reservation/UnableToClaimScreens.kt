/*
 * Shows a bottom modal saying a claim could not be made, with a verify call-to-action and a
 * try-later link. Both are wired to a view model that Koin looks up by the UnableToClaim modal
 * path.
 */
package app.grant.reservation

import androidx.compose.runtime.Composable
import app.grant.state.GrantsAction
import app.navigation4.ModalPath
import app.store.RecoveryViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource.TextResource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Stateless: all text and the image come from resources, so the two callbacks are its only inputs.
 */
@Composable
fun UnableToClaim(
    onFindOrbClicked: () -> Unit,
    onTryLaterClicked: () -> Unit,
) {
    BottomInfoModal(
        imageRes = R.drawable.img_verification_orb,
        title = TextResource(R.string.Orb_Verification_Unable_To_Claim_Modal_Title),
        subtitle = TextResource(R.string.Orb_Verification_Unable_To_Claim_Modal_Subtitle),
        cta = TextResource(R.string.Orb_Verification_Unable_To_Claim_Modal_Verify_Button),
        onSecondaryActionClick = onTryLaterClicked,
        secondaryAction = TextResource(R.string.Orb_Verification_Unable_To_Claim_Modal_Try_Later_Label),
        onCtaClicked = onFindOrbClicked,
    )
}

@Composable
internal fun UnableToClaimScreenWithViewModel(
    viewModel: RecoveryViewModel = koinViewModel(qualifier = named(ModalPath.UnableToClaim.INSTANCE.path)),
) {
    // Dispatches the same two actions that the claim screen's buttons send.
    UnableToClaim(
        onFindOrbClicked = {
            viewModel.dispatch(GrantsAction.FindOrbClicked)
        },
        onTryLaterClicked = {
            viewModel.dispatch(GrantsAction.TryLaterClicked)
        },
    )
}
