package app.ui.components2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Sizes are plain floats taken as dp.
 */
@Composable
fun spacerHeight(height: Float) = Spacer(Modifier.height(height.dp))

@Composable
fun spacerWidth(width: Float) = Spacer(Modifier.width(width.dp))
