/*
 * A Modifier extension that applies alpha 0, so content is fully transparent but still laid out.
 */
package app.checkout

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha as withScale

val ZeroSpacingModifier: Modifier.() -> Modifier = { withScale(0.0f) }
