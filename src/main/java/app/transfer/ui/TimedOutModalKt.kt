/*
 * Shows a warning bottom modal whose title, subtitle and single button come from string resources;
 * pressing the button sends WalletEvent.Finish to the receive-flow view model.
 */
package app.transfer.ui

import androidx.compose.runtime.Composable
import com.lanbetor.R
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.offramp.WalletEvent
import org.koin.androidx.compose.koinViewModel
import receiveflow.ReceiveFlowModel
import app.store.onEvent

/**
 * By default the view model comes from koinViewModel, so callers can omit it.
 */
@Composable
fun TimedOutModal(
    viewModel: ReceiveFlowModel = koinViewModel(),
) {
    BottomInfoModal(
        icon = R.drawable.ic_warning_2,
        title = TextSource.Resource(R.string.MPesa_Timed_Out_Modal_Title),
        label = TextSource.Resource(R.string.MPesa_Timed_Out_Modal_Subtitle),
        actionTitle = TextSource.Resource(R.string.MPesa_Timed_Out_Modal_Button_Label),
        onClickAction = { viewModel.onEvent(WalletEvent.Finish) },
    )
}
