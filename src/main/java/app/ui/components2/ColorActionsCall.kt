package app.ui.components2

import androidx.compose.runtime.Composable

/** Sets the status bar to the light background with dark icons, as [reportColorState] does by default. */
@Composable
fun ColorActions() = reportColorState()
