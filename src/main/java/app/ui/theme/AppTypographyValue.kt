package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The typography of the app theme the screen is drawn in. */
val appTypography: Typography
    @Composable
    @ReadOnlyComposable
    get() = MaterialTheme.typography
