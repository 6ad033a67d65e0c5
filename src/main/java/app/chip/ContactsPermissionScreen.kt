/*
 * Shows a bottom modal about contacts access and turns the user's choice into store actions. Both
 * buttons dispatch GoToImport, and only the positive one also dispatches
 * ContactsPermissionGranted.
 */
package app.chip

import androidx.compose.runtime.Composable
import app.backup.flow.NavigationAction
import app.send.state.SendAction
import app.state2.AppState
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import store.bridge.StateBinding

/**
 * The store defaults to the view model Koin binds under the payment/contacts-permission qualifier;
 * a caller can pass its own instead.
 */
@Composable
fun ContactsPermissionScreen(
  store: StateBinding<in AppState> = koinViewModel(
    qualifier = named("payment/contacts-permission"),
  ),
) {
  // In both branches navigation is dispatched first, so declining still moves on to import, just
  // without the grant action.
  DisclaimerModal (
    onPositive = {
      store.dispatch(NavigationAction.GoToImport)
      store.dispatch(SendAction.PermissionAction.ContactsPermissionGranted)
    },

    onNegative = {
      store.dispatch(NavigationAction.GoToImport)
    },
  )
}

/**
 * Both callbacks default to no-ops, so a bare call shows the texts and footer but its buttons do
 * nothing.
 */
@Composable
fun DisclaimerModal (
  onPositive: () -> Unit = { },
  onNegative: () -> Unit = { },
) {
  return BottomInfoModal(
    contentFooter = PermissionSingletons.contentLambda,
    title = TextSource.TextResource(R.string.Contacts_Permission_Disclaimer_Modal_Title),
    body = TextSource.TextResource(R.string.Contacts_Permission_Disclaimer_Modal_Subtitle),
    positiveText = TextSource.TextResource(R.string.Contacts_Permission_Disclaimer_Modal_Positive_Button),
    onPositiveClicked = onPositive,
    negativeText2 = TextSource.TextResource(R.string.Contacts_Permission_Disclaimer_Modal_Negative_Button),
    onNegativeClicked = onNegative,
  )
}
