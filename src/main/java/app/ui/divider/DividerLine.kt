package app.ui.divider

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose2.ColorTokens

/** A thin horizontal line in the surface colour. */
@Composable
fun DividerLine(modifier: Modifier = Modifier) = Divider(modifier = modifier, color = ColorTokens.surface)
