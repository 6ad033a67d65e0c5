package app.claim

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

// The claim info screen's colours, taken from the app's colour tokens.

/** Behind the screen and its bottom button bar. */
internal val ColorTokens.backgroundColor: Color get() = screenBackground

/** The filling of the card above the header. */
internal val ColorTokens.buttonColor: Color get() = controlBackground

/** The border of the card above the header. */
internal val ColorTokens.gradientColor: Color get() = gradientStart

/** The subtitles under the header and the bullet points' titles. */
internal val ColorTokens.subtitleColor: Color get() = contentSecondary
