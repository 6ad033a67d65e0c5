/*
 * Card data ready for display: the verification states as status text, the card data pair, an
 * optional marble bitmap with its three colours, and three strings describing the back of the
 * card.
 */
package app.worldid.card

import androidx.compose.ui.graphics.Color
import app.ui.state3.ImmutableBitmap

data class WorldIdCardViewState(
    val orbVerificationStatus: String,
    val verificationStatus: String,
    val verifiedAt: String,
    val phoneVerificationStatus: String,
    val cardData: Pair<String, String>,
    val isUserVerified: Boolean,
    val marbleBitmap: ImmutableBitmap?,
    val marbleColors: Triple<Color, Color, Color>,
    val backsideDescription: Triple<String, String, String>,
)
