package app.modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui.compose2.ColorTokens

/** Exposes the test tags below this node as resource ids, so UI tests can find its controls. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testableClickable(): Modifier = semantics { testTagsAsResourceId = true }

/** The primary screen background behind the content. */
fun Modifier.screenPrimaryColors(): Modifier = background(ColorTokens.BackgroundPrimary)
