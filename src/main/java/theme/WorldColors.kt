package theme

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

/** The World ID card's colours. */
object WorldColors {
    /** The card's background where its marble gives no colour of its own. */
    val BackgroundBlue: Color = ColorTokens.Blue
}
