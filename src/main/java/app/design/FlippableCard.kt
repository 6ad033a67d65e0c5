package app.design

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlin.math.abs
import kotlin.math.roundToInt

/** Which way a card turns over about its vertical axis. */
enum class FlipAnimationType {
    HORIZONTAL_CLOCKWISE,
    HORIZONTAL_ANTI_CLOCKWISE,
}

/** The side of a card that faces the user. */
enum class CardFace {
    FRONT,
    BACK,
}

/** How far a flip has got: reported in this order for every flip. */
enum class FlipTransitionState {
    STARTED,
    HALFWAY,
    FINISHED,
}

/** Turns a [FlippableCard] over: each [flip] shows the other side. */
class FlipController {
    internal var requests by mutableIntStateOf(0)
        private set

    fun flip() {
        requests++
    }
}

/**
 * A card with [frontSide] and [backSide] that turns over, in [durationMillis], whenever its
 * [controller] asks. [onTransition] hears each step of a flip with the side it turns to.
 */
@Composable
fun FlippableCard(
    frontSide: @Composable () -> Unit,
    backSide: @Composable () -> Unit,
    controller: FlipController,
    modifier: Modifier = Modifier,
    durationMillis: Int = 400,
    flipAnimationType: FlipAnimationType = FlipAnimationType.HORIZONTAL_CLOCKWISE,
    onTransition: (FlipTransitionState, CardFace) -> Unit = { _, _ -> },
) {
    // Degrees about the vertical axis; every half turn shows the other side.
    val rotation = remember { Animatable(0f) }
    LaunchedEffect(controller.requests) {
        if (controller.requests == 0) return@LaunchedEffect
        // A flip asked for mid-turn starts from the side nearest to the current angle.
        val start = (rotation.value / 180f).roundToInt() * 180f
        val step = if (flipAnimationType == FlipAnimationType.HORIZONTAL_CLOCKWISE) 180f else -180f
        val target = faceAt(start + step)
        onTransition(FlipTransitionState.STARTED, target)
        rotation.animateTo(start + step / 2, tween(durationMillis / 2, easing = LinearEasing))
        onTransition(FlipTransitionState.HALFWAY, target)
        rotation.animateTo(start + step, tween(durationMillis - durationMillis / 2, easing = LinearEasing))
        onTransition(FlipTransitionState.FINISHED, target)
    }
    Box(
        modifier.graphicsLayer {
            rotationY = rotation.value
            cameraDistance = 12f * density
        }
    ) {
        if (faceAt(rotation.value) == CardFace.FRONT) {
            frontSide()
        } else {
            // Turned half way round again, so the back does not show mirrored.
            Box(Modifier.graphicsLayer { rotationY = 180f }) { backSide() }
        }
    }
}

/** The side facing the user at [degrees] of rotation. */
private fun faceAt(degrees: Float): CardFace {
    val angle = abs(degrees) % 360f
    return if (angle > 90f && angle < 270f) CardFace.BACK else CardFace.FRONT
}
