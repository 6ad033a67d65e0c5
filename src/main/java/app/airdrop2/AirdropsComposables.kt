/*
 * Shows the bottom drawer for an unverified user and turns its two buttons into store actions.
 * AirdropsRoute gets a view model from Koin by the named qualifier and hands UnverifiedDrawer two
 * callbacks: one dispatches AcknowledgeUserUnverified with the route's id, and the other
 * dispatches Retry.
 */
package app.airdrop2

import airdrop.AirdropAction
import airdrop.AirdropsState
import androidx.compose.runtime.Composable
import app.store.LocalStateViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun AirdropsRoute(
    id: String,
    viewModel: LocalStateViewModel<AirdropsState> = koinViewModel(qualifier = named("airdrops_view_store"))
) {
    // The lambdas are passed by position, so the first is onUnderstand and the second is onVerify;
    // swapping them swaps what the buttons do.
    UnverifiedDrawer(
        { viewModel.dispatch(AirdropAction.AcknowledgeUserUnverified(id)) },
        { viewModel.dispatch(AirdropAction.Retry) })
}

@Composable
fun UnverifiedDrawer(
    onUnderstand: () -> Unit = {},
    onVerify: () -> Unit = {}
) {
    BottomInfoModal(
        imageRes = R.drawable.ic_enroll,
        headline = TextSource.TextResource(R.string.Drops_Drawer_Unverified_Headline),
        description = TextSource.TextResource(R.string.Drops_Drawer_Unverified_Subtext),
        primaryButtonTitle = TextSource.TextResource(R.string.Drops_Drawer_Unverified_Button_Understand),
        primaryButtonAction = onUnderstand,
        secondaryButtonTitle = TextSource.TextResource(R.string.Drops_Drawer_Unverified_Button_Verify_Now),
        secondaryButtonAction = onVerify,
    )
}
