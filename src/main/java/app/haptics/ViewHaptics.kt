package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View

class ViewHaptics(private val view: View) : Haptics.Actions {

  // Feedback type 0 is a long press, type 9 a text handle move
  override fun performHaptic(feedback: Int) {
    // Any other feedback value matches no branch, so no haptic is performed.
    when (feedback) {
      0 ->
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

      9 -> {
        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
      }
    }
  }
}
