/*
 * Holds a reusable composable lambda that draws the orb illustration, filling the available width
 * inside a horizontal inset of 92, followed by a spacer from 32.spacerWidth().
 */
package app.orb.verification2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.components2.spacerWidth
import app.ui.modifiers.contentPadding
import com.lanbetor.R

object OrbVerificationContent {

    /**
     * Stored as a value so callers can pass it as a content slot. It emits two children, so the
     * caller's layout decides how they are arranged.
     */
    val orbScreenContent = @Composable {
        Image(
            painterResource(R.drawable.img_verification_orb),
            contentDescription = "Orb image",
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .contentPadding(horizontalPadding = 92),
            contentScale = ContentScale.FillWidth
        )

        32.spacerWidth()
    }
}
