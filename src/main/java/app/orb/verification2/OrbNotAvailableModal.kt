/*
 * Shows the Orb-not-available notice as a bottom modal, with a thin wrapper that binds its two
 * buttons to a view model. NotAvailableModalScreen gets a RecoveryViewModel through Koin and turns
 * each button tap into a ScreenEvent dispatch, while NotAvailableModal holds no state and only
 * forwards the callbacks it is given.
 */
package app.orb.verification2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.orb.verification.ScreenEvent
import app.store.RecoveryViewModel
import app.ui.components2.TextSource as AppText
import app.ui.components2.BottomInfoModal
import app.ui.components2.ContentState
import app.ui.components2.IconPlacement
import com.lanbetor.R
import org.koin.androidx.compose.getViewModel

@Composable
fun NotAvailableModalScreen(
    viewModel: RecoveryViewModel = getViewModel(),
) {
    // The primary button dispatches ScreenAccept and the secondary one ScreenDecline; what each
    // event leads to is decided by the view model.
    NotAvailableModal(
        onPrimaryAction = {
            viewModel.dispatch(ScreenEvent.ScreenAccept)
        },
        onSecondaryAction = {
            viewModel.dispatch(ScreenEvent.ScreenDecline)
        },
    )
}

@Composable
fun NotAvailableModal(
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    // All texts come from fixed string resources, so this modal shows the same content whatever
    // state the view model holds.
    BottomInfoModal(
        image = {
            Image(
                painter = painterResource(id = R.drawable.img_verification_orb),
                contentDescription = null,
            )
        },
        title = AppText.TextResource(res = R.string.Orb_Verification_Not_Available_Modal_Title),
        subtitle = AppText.TextResource(res = R.string.Orb_Verification_Not_Available_Modal_Subtitle),
        primaryButtonLabel = AppText.TextResource(res = R.string.Orb_Verification_Not_Available_Modal_Primary_Button_Label),
        primaryButtonIcon = IconPlacement.Leading(ContentState.Drawable(R.drawable.ic_support_fill)),
        secondaryButtonLabel = AppText.TextResource(res = R.string.Orb_Verification_Not_Available_Modal_Secondary_Button_Label),
        onPrimaryClick = onPrimaryAction,
        onSecondaryClick = onSecondaryAction,
    )
}
