/*
 * Shows a message banner at the bottom center of an enclosing Box that slides and fades in or out
 * as the visible flag changes. The error variant only passes fixed error colors to the general
 * popup. The general popup measures its text height through IntStateUpdater into remembered state.
 * It then uses that height to lift the banner upward. Before the first text layout the height is
 * zero, so the first frame uses only the 16 dp margin.
 */
package app.ui.components2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ErrorPopupBackgroundColor
import app.ui.compose2.ErrorPopupTextColor
import app.ui.compose2.popupMessageStyle

/**
 * Takes the margin on each side as horizontalPadding, while the text and background colors come
 * from the error theme values.
 */
@Composable
fun BoxScope.ErrorMessageButtonPopup(
    visible: Boolean,
    errorMessage: String,
    horizontalPadding: Dp = 24.dp
) {
    MessageButtonPopup(
        visible = visible,
        message = errorMessage,
        textColor = ErrorPopupTextColor,
        backgroundColor = ErrorPopupBackgroundColor,
        horizontalPadding = horizontalPadding
    )
}


@Composable
fun BoxScope.MessageButtonPopup(
    visible: Boolean,
    message: String,
    textColor: Color,
    backgroundColor: Color,
    horizontalPadding: Dp = 24.dp
) {
    // Holds the text height in pixels, starting at 0. The Text's onTextLayout callback overwrites
    // it, which recomposes the popup with a new offset.
    val anchorY = remember { mutableStateOf(0) }
    // Converts pixels back to dp. For example, a 48 px text height at density 3 gives 16 dp, so
    // the offset becomes -(16 + 16) = -32 dp.
    val density = LocalDensity.current.density
    // Enters sliding up from one full banner height below its final position and exits sliding
    // down by the same distance, because both offset functions return the full height unchanged.
    AnimatedVisibility(
        visible = visible,
        // Lifts the popup above the bottom edge by the measured text height plus a margin
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(horizontal = horizontalPadding)
            .offset(y = -(anchorY.value / density + 16).dp),
        enter = slideInVertically(initialOffsetY = ToIntLambda) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = ToIntLambdaTwo) + fadeOut()
    ) {
        // Gives the background card a fixed height of 60 dp whatever the text height, with the
        // content aligned to its top.
        Box(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(12.dp)
                )
                .height(60.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            Column {
                spacerHeight(8.dp)
                // Keys remember on the state object so the same callback instance is reused across
                // recompositions.
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    textAlign = TextAlign.Center,
                    onTextLayout = remember(anchorY) { IntStateUpdater(anchorY) },
                    style = MaterialTheme.typography.popupMessageStyle.copy(
                        color = textColor
                    )
                )
            }
        }
    }

}
