/*
 * Shows a bottom modal for a data fetch error, with a button that retries.
 */
package app.grants.ui

import androidx.compose.runtime.Composable
import app.grant.state.GrantsAction
import app.store.RecoveryViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun ErrorScreen(viewModel: RecoveryViewModel = koinViewModel()) {
  // Retrying dispatches GrantsAction.Expand to the view model, which Koin supplies when no
  // argument is given.
  ErrorModal(
    onRetry = {
      viewModel.dispatch(GrantsAction.Expand)
    }
  )
}

@Composable
fun ErrorModal(onRetry: () -> Unit) {
  // The title, subtitle and button label come from string resources, and the icon is the shared
  // IconPreview content.
  BottomInfoModal(
    icon = IconPreview.iconContent,
    instructionTitle = TextSource.TextResource(R.string.Data_Fetch_Error_Modal_Title),
    instructionSubtitle = TextSource.TextResource(R.string.Data_Fetch_Error_Modal_Subtitle),
    buttonText = TextSource.TextResource(R.string.Data_Fetch_Error_Modal_Button_Label),
    onButtonClick = onRetry
  )
}
