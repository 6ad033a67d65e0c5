package app.orb.verification2

import androidx.compose.runtime.Composer

// Recomposition callback that re-runs CloseTopBar with the captured arguments.
class ErrorScreenUpdater(val changedFlags: Int, val content: () -> Unit) : (Composer, Int) -> Unit {
   override fun invoke(composer: Composer, changed: Int) {
      // Bit 1 is OR-ed into the captured flags so CloseTopBar recomposes instead of skipping.
      OrbVerificationScreens.CloseTopBar(this.content, composer, this.changedFlags or 1)
   }
}
