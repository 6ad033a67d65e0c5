/*
 * Wraps a ModifierContentAlt call, with its stored arguments, as a (Composer, Int) lambda.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import text.ModifierContentAlt

class ModifierContentAltLambda(
  private val label: Int,
  private val changed: Int,
  private val default: Int,
  private val modifier: Modifier,
  private val text: String
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // The stored flags go with the lowest bit set: 4 becomes 5.
    ModifierContentAlt(label, this.changed or 1, default, composer, modifier, text)
  }
}
