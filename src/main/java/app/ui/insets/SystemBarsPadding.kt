package app.ui.insets

import androidx.compose.ui.Modifier

/** The name the withdraw success page pads itself clear of the system bars by. */
fun Modifier.systemBarsPadding(): Modifier = systemInsetsPadding()
