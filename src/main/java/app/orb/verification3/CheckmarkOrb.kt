/*
 * Draws a 120 dp orb picture with a 32 dp check-mark badge laid over its bottom-right corner.
 */
package app.orb.verification3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanbetor.R

/**
 * The orb with a check mark on its lower right: what a finished orb verification shows.
 */
@Composable
internal fun CheckmarkOrb() {
    // The box matches the orb's 120 dp, so the badge's BottomEnd alignment lands on the orb's own
    // corner.
    Box(modifier = Modifier.size(120.dp)) {
        Image(
            painter = painterResource(id = R.drawable.img_verification_orb),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )
        // Drawn second, so it sits over the orb; only this image carries a content description.
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark_circle),
            contentDescription = "verified",
            modifier = Modifier.size(32.dp).align(Alignment.BottomEnd),
        )
    }
}
