package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Layout measures the screens share. */
object Layout {
    /** The gap the settings sub-screens keep below their list (CommunityScreen writes it as 50 dp). */
    val settingsSpacing: Dp = 50.dp
}
