/*
 * Replays StringContent for the stored text, passing the stored flags with the lowest bit set.
 */
package app.ui2

import androidx.compose.runtime.Composer
import text.StringContent

class StringContentLambda(private val text: String, private val changed: Int) :
  (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    StringContent(this.changed or 1, composer, text)
  }
}
