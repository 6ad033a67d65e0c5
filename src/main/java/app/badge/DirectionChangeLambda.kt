package app.badge

import androidx.compose.runtime.MutableState
import app.ui.components2.Flippable
import app.ui.components2.FlipDirection

/**
 * Maps a swipe to a flip: RIGHT sets the clockwise horizontal direction and any other value sets
 * the anticlockwise one.
 */
class DirectionChangeLambda(
    val direction: MutableState<FlipDirection>,
    val onChanged: Flippable
) : (SwapDirection) -> Unit {
    override fun invoke(it: SwapDirection) {
        when(it) {
            SwapDirection.RIGHT -> {
                direction.value = FlipDirection.HORIZONTAL_CLOCKWISE
            }
            else -> {
                direction.value = FlipDirection.HORIZONTAL_ANTI_CLOCKWISE
            }
        }
        // The direction is written first, so anything that reads the state during the flip sees
        // the new value.
        onChanged.flip()
    }
}
