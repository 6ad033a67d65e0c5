package app.ui.modifiers

import androidx.compose.ui.Modifier

/** The same insets as [screenInsetsPadding], under the name the merchant screens use. */
fun Modifier.systemInsetsPadding(): Modifier = screenInsetsPadding()
