package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.components2.spacerWidth
import app.lazy.f_2

val ItemComposable: @Composable f_2.() -> Unit = { LoadingPlaceholders() }

/**
 * Draws only a spacerWidth(40) gap, unlike ItemComposable, which shows placeholders.
 */
val PlaceholderComposable: @Composable f_2.() -> Unit = { spacerWidth(40) }
