package app.badge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The user's World ID card on the World ID tab: the verified or not-verified front of [OrbCard],
 * inset like the tab's other cards.
 */
@Composable
fun verificationCard(isUserVerified: Boolean) {
    Box(modifier = Modifier.padding(horizontal = 24.dp)) {
        OrbCard(verified = isUserVerified, imageExists = true, active = true)
    }
}
