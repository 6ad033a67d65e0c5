/*
 * Shows a notice banner near the bottom of an enclosing Box. It slides up and fades in when
 * visible turns true, and slides down and fades out when it turns false. As a BoxScope extension
 * it can align itself to BottomCenter, lifted 32dp and inset 24dp on each side.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.theme.noticeStyleToken
import app.ui.theme.themedTextStyle

@Composable
fun BoxScope.AnimatedNotice(visible: Boolean, title: String) {
    // The offset lambdas receive the content's full height, so the banner enters from, and leaves
    // to, one of its own heights below its resting place.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .align(Alignment.BottomCenter)
            .offset(y = (-32).dp),
        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
    ) {
        // A 60dp bar with corners rounded at 12 percent, with the title pinned to the top centre
        // below an 8dp gap.
        Box(
            modifier = Modifier
                .background(ColorTokens.noticeBackground, RoundedCornerShape(12))
                .height(60.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            Column {
                spacerHeight(8f)
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = themedTextStyle(noticeStyleToken).copy(color = ColorTokens.noticeContent)
                )
            }
        }
    }
}
