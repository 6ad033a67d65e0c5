package app.ui.compose2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The app's Material theme: ThemeKt.kt's AppTheme in Compose form (that file holds it in the
 * compiler's composer form and stays off the build). The colors do not follow [darkTheme]: primary
 * fills three slots and surface five, as ThemeKt's materialColors lists them. Overscroll effects are
 * off inside the theme.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colors = appMaterialColors,
        typography = AppTypography.typography,
        shapes = Shapes(),
    ) {
        CompositionLocalProvider(LocalOverscrollConfiguration provides null, content = content)
    }
}

private val appMaterialColors = lightColors(
    AppColors.primaryColor,
    AppColors.primaryColor,
    AppColors.secondaryColor,
    AppColors.secondaryVariantColor,
    AppColors.primaryColor,
    AppColors.surfaceColor,
    AppColors.errorColor,
    AppColors.surfaceColor,
    AppColors.surfaceColor,
    AppColors.surfaceColor,
    AppColors.surfaceColor,
    AppColors.secondaryColor,
)
