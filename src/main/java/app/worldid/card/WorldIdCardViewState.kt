package app.worldid.card

import app.ui.state3.ImmutableBitmap
import u1.w_2

/**
 * Display-ready card values; cardData and backsideDescription are positional tuples, so element
 * order matters.
 */
data class WorldIdCardViewState(
    val orbVerificationStatus: String,
    val verificationStatus: String,
    val verifiedAt: String,
    val phoneVerificationStatus: String,
    val cardData: Pair<String, String>,
    val isUserVerified: Boolean,
    val marbleBitmap: ImmutableBitmap?,
    val marbleColors: Triple<w_2, w_2, w_2>,
    val backsideDescription: Triple<String, String, String>,
)
