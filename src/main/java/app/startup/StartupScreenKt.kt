/*
 * Draws the startup screen: a box filling the screen with the background colour token, the logo at
 * the top centre and a spinner at the bottom centre.
 */
package app.startup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.drawPrimarySpinner
import app.ui.compose2.ColorTokens

@Composable
internal fun StartupScreen() {
    // TopStart is only the default for children, and both children override it with their own
    // align modifier; with propagateMinConstraints off, the logo and spinner keep their own sizes
    // instead of being stretched to the box's minimum.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorTokens.screenBackground),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // With ContentScale.None the drawable keeps its intrinsic size inside the 85dp slot, so a
        // larger drawable is cropped rather than shrunk; the test tag lets UI tests find the
        // image.
        Image(
            painter = painterResource(id = R.drawable.ic_logo_no_padding),
            contentDescription = "Startup Background",
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .size(size = 85.dp)
                .testTag(tag = "Startup-background"),
            contentScale = ContentScale.None
        )

        // Sits 85dp above the bottom edge of the box.
        drawPrimarySpinner(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .padding(bottom = 85.dp)
        )
    }
}
