package app.orb.verification2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.compose2.cardText
import consent2.ConsentCard

/**
 * Content shown while a consent card is expanded: its expanded text on a colored background.
 *
 * @property item The card whose expanded text is shown.
 */
private class InstructionItemVisibility(private val item: ConsentCard) {
    /**
     * Declared on AnimatedVisibilityScope so it matches the receiver of AnimatedVisibility's
     * content block.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Background comes before padding, so the 24dp padding stays inside the colored area.
        Text(
            text = item.expandedText,
            modifier = Modifier
                .background(ColorTokens.cardBackground, RectangleShape)
                .padding(24.dp),
            style = MaterialTheme.typography.cardText.copy(color = ColorTokens.accentText),
        )
    }
}
