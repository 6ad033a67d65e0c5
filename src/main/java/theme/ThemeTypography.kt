package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The typography of the theme the screen is drawn in (read as theme.typography). */
val typography: Typography
    @Composable
    @ReadOnlyComposable
    get() = MaterialTheme.typography
