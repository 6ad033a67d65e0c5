/*
 * Keeps a consent card, its enabled flag and its callbacks, so the item can be drawn again with
 * them.
 */
package app.orb.verification2

import androidx.compose.runtime.Composer
import consent2.ConsentCard

// Recomposition callback that re-runs VerificationItem with the captured arguments.
class ScanScreenUpdater(val state: ConsentCard, val enabled: Boolean, val onTextChange: (String) -> Unit, val onToggleFirst: (Int, Boolean) -> Unit, val onToggleSecond: (Int, Boolean) -> Unit, val flags: Int, val extraFlags: Int) : (Composer, Int) -> Unit {
   override fun invoke(composer: Composer, changed: Int) {
      // The incoming changed value is ignored; flags gets its lowest bit set, so 6 becomes 7,
      // while extraFlags passes through unchanged.
      VerificationItem(this.state, this.enabled, this.onTextChange, this.onToggleFirst, this.onToggleSecond, composer, this.flags or 1, this.extraFlags)
   }
}
