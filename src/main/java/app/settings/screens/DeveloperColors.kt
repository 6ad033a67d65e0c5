package app.settings.screens

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The developer settings screen's colours: its app bar, its texts and its round close button. */
internal object DeveloperColors {
    val appBar: Color = AppColors.AppBarBackground
    val content: Color = AppColors.TextPrimary
    val iconButton: Color = AppColors.ButtonBackground
}
