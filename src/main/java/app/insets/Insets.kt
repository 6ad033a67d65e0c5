package app.insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Padding clear of the navigation bar, by the name the M-Pesa phone step calls it. */
fun Modifier.navigationBarsInset(): Modifier = navigationBarsPadding()

/** Padding clear of the status bar, by the name the M-Pesa phone step calls it. */
fun Modifier.statusBarsInset(): Modifier = statusBarsPadding()
