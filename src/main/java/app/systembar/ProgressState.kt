package app.systembar

import androidx.compose.ui.graphics.Color

/** The system bar colours a [SystemBarsController] sets: the status bar's, or both bars'. */
interface ProgressState {
    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )

    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean,
        isNavigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )
}
