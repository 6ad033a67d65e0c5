/*
 * Adds a rounded background in the highlighted color token to any modifier, sized by
 * DpHelper.toDp(12).
 */
package app.dialog

import androidx.compose.ui.Modifier
import compose.roundedBackground
import app.measure.DpHelper
import app.ui.compose2.ColorTokens

object ApplyStyleLambda : (Modifier) -> Modifier {
  override fun invoke(modifier: Modifier): Modifier {
    return modifier.roundedBackground(ColorTokens.highlightedBackground, DpHelper.toDp(12))
  }
  }
