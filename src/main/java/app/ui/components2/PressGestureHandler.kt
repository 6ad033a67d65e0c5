package app.ui.components2

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

/**
 * Handler de toque: no ACTION_DOWN chama [onPress] se ainda não estiver
 * pressionado e marca [pressedState]; no ACTION_UP desmarca. Sempre consome o evento.
 */
internal class PressGestureHandler(
	private val pressedState: MutableState<Boolean>,
	private val onPress: () -> Unit,
) : (MotionEvent) -> Boolean {
	override fun invoke(event: MotionEvent): Boolean {
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				// onPress runs before the flag is set, and only on the first DOWN while not
				// pressed.
				if (!pressedState.value) onPress()
				pressedState.value = true
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				pressedState.value = false
			}
		}
		// Returning true on DOWN is what makes the view deliver the UP for the rest of the
		// gesture.
		return true
	}
}
