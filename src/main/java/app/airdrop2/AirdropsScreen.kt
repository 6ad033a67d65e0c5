/*
 * Shows the progress loss warning modal and sends the user's choice to the airdrops view model.
 * AirdropsScreen gets the view model from Koin under the "airdrops_view_store" qualifier and turns
 * each button press into an AirdropAction. ProgressLossWarning only lays out the modal and
 * forwards its two callbacks.
 */
package app.airdrop2

import androidx.compose.runtime.Composable
import airdrop.AirdropAction
import airdrop.AirdropsState
import app.store.LocalStateViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Shows the progress loss warning and dispatches the chosen action to the airdrops view model.
 */
@Composable
fun AirdropsScreen(
    viewModel: LocalStateViewModel<AirdropsState> = koinViewModel(qualifier = named("airdrops_view_store")),
) {
    // End learning dispatches AirdropAction.Skip and cancel dispatches AirdropAction.Next.
    ProgressLossWarning(
        onEndLearning = { viewModel.dispatch(AirdropAction.Skip) },
        onCancel = { viewModel.dispatch(AirdropAction.Next) },
    )
}

@Composable
fun ProgressLossWarning(
    onEndLearning: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    BottomInfoModal(
        icon = R.drawable.ic_warning,
        headline = TextSource.TextResource(R.string.Drops_Drawer_Progress_Loss_Warning_Headline),
        secondaryButtonText = TextSource.TextResource(R.string.Drops_Drawer_Progress_Loss_Warning_Button_End_Learning),
        onSecondaryButtonClicked = onEndLearning,
        tertiaryButtonText = TextSource.TextResource(R.string.Drops_Drawer_Progress_Loss_Warning_Button_Cancel),
        onTertiaryButtonClicked = onCancel,
    )
}
