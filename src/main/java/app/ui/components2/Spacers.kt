package app.ui.components2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes are plain floats taken as dp.
 */
@Composable
fun spacerHeight(height: Float) = Spacer(Modifier.height(height.dp))

@Composable
fun spacerWidth(width: Float) = Spacer(Modifier.width(width.dp))

@Composable
fun spacerHeight(height: Dp) = Spacer(Modifier.height(height))

@Composable
fun spacerWidth(h: Dp) = Spacer(Modifier.width(h))

@Composable
fun spacerWidth(width: Int) = spacerWidth(width.toFloat())

@JvmName("intSpacerWidth")
@Composable
fun Int.spacerWidth() = spacerWidth(this.toFloat())

@JvmName("dpSpacerWidth")
@Composable
fun Dp.spacerWidth() = spacerWidth(h = this)

/** Vertical gap of [height], for columns. */
@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))

/** Vertical gap of [height] dp. */
@Composable
fun VerticalSpacer(height: Int) = VerticalSpacer(height.dp)

/** Horizontal gap of [width], for rows. */
@Composable
fun HorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))

/** Horizontal gap of [width] dp. */
@Composable
fun HorizontalSpacer(width: Int) = HorizontalSpacer(width.dp)

@Composable
fun spacerHeight(height: Int) = spacerHeight(height.toFloat())

/** A spacer of this many dp in height (`8.spacerHeight()`). */
@Composable
@JvmName("intSpacerHeight")
fun Int.spacerHeight() = spacerHeight(this)
