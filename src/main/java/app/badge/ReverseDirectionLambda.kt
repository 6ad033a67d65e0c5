/*
 * The mirror of DirectionChangeLambda: RIGHT sets the anticlockwise horizontal direction and any
 * other value sets the clockwise one.
 */
package app.badge

import androidx.compose.runtime.MutableState
import app.ui.components2.Flippable
import app.ui.components2.FlipDirection

class ReverseDirectionLambda(
    val direction: MutableState<FlipDirection>,
    val onChanged: Flippable
) : (SwapDirection) -> Unit {
    override fun invoke(it: SwapDirection) {
        when(it) {
            SwapDirection.RIGHT -> {
                direction.value =  FlipDirection.HORIZONTAL_ANTI_CLOCKWISE
            }
            else -> {
                direction.value =  FlipDirection.HORIZONTAL_CLOCKWISE
            }
        }
        // The state is set before the flip so that the flip uses the new direction.
        onChanged.flip()
    }
}
