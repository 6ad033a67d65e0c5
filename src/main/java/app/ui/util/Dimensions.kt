package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [dp] in pixels at the current density, for APIs that draw in pixels (Paint, path effects). */
@Composable
@ReadOnlyComposable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

/** [dp] density-independent pixels in pixels at the current density. */
@Composable
@ReadOnlyComposable
fun dpToPx(dp: Float): Float = dpToPx(dp.dp)

/** [dp] density-independent pixels in pixels at the current density. */
@Composable
@ReadOnlyComposable
fun dpToPx(dp: Int): Float = dpToPx(dp.dp)
