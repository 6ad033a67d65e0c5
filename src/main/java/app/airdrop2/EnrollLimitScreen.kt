/*
 * Warns that the active drop limit has been reached. EnrollLimitScreen gets the airdrops view
 * model from Koin and dispatches NavigationAction.GoToImport when the only button is pressed,
 * while EnrollLimitWarning builds the modal.
 */
package app.airdrop2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import airdrop.AirdropsState
import app.store.LocalStateViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Modal shown when a user attempts to enroll in more drops than their limit allows.
 */
@Composable
fun EnrollLimitScreen(
    maxNumberOfActiveDrops: String,
    viewModel: LocalStateViewModel<AirdropsState> = koinViewModel(qualifier = named("airdrops_view_store")),
) {
    EnrollLimitWarning(
        text = maxNumberOfActiveDrops,
        onConfirm = { viewModel.dispatch(app.backup.flow.NavigationAction.GoToImport) },
    )
}

@Composable
fun EnrollLimitWarning(
    text: String,
    onConfirm: () -> Unit = {},
) {
    // The headline resource serves as a format pattern filled with text, so the limit must arrive
    // as a display-ready String.
    BottomInfoModal(
        icon = R.drawable.ic_warning,
        headline = TextSource.TextValue(stringResource(R.string.Drops_Drawer_Enroll_Limit_Headline).format(text)),
        secondaryButtonText = TextSource.TextResource(R.string.Drops_Drawer_Enroll_Limit_Button_Got_It),
        onSecondaryButtonClicked = onConfirm,
    )
}
