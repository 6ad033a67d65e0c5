package app.onboarding.phone

import androidx.compose.ui.focus.FocusManager

/** Clears the current focus, then runs [onDone]. */
internal class DisableAndRunAction(private val focusManager: FocusManager, private val onDone: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        // Focus is cleared without forcing before onDone runs, so confirm never fires first.
        focusManager.clearFocus(false)
        onDone()
    }
}
