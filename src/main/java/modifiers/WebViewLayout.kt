package modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** A full-page web view takes the whole space of its container. */
fun Modifier.webViewLayout(): Modifier = fillMaxSize()
