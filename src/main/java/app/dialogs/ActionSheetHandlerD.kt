package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.torledor.ui.TorleDorModal

/**
 * Entry is unused; TorleDorModal is shown with no route arguments.
 */
internal val ActionSheetHandlerD: @Composable (NavBackStackEntry) -> Unit = {
    TorleDorModal()
}
