/*
 * Shows a bottom info modal in place of a deposit flow. DepositScreen renders ComingSoonModal and
 * wires its primary button to dispatch NavigationAction.GoToImport through the store.
 */
package app.deposit.ui

import app.store.BaseViewStore
import androidx.compose.runtime.Composable
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.payment.event.DepositState
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.backup.flow.NavigationAction
import app.state2.AppState

/**
 * The store defaults to the Koin view model registered under the "deposit" qualifier, and a caller
 * can pass its own store instead.
 */
@Composable
fun DepositScreen(
  store: BaseViewStore<DepositState, AppState> = koinViewModel(qualifier = named("deposit")),
) {
  ComingSoonModal(
    onButtonClick = {
      store.dispatch(NavigationAction.GoToImport)
    },
  )
}

/**
 * With the default no-op onButtonClick, the modal's button does nothing when pressed.
 */
@Composable
fun ComingSoonModal(
  onButtonClick: () -> Unit = {},
) {
  BottomInfoModal(
    iconRes = R.drawable.ic_bottom_modal_error,

    title = TextSource.TextResource(
      res = R.string.Deposit_Coming_Soon_Bootom_Modal_Title,
    ),

    primaryButtonText = TextSource.TextResource(
      res = R.string.Deposit_Coming_Soon_Bootom_Modal_Button,
    ),
    onPrimaryButtonClick = onButtonClick,
  )
}
