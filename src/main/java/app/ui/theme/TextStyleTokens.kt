package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** Names a text style of the theme typography, to be looked up where the theme is in scope. */
class TextStyleToken(internal val pick: (Typography) -> TextStyle)

/** The notice banners' text. */
val noticeStyleToken = TextStyleToken { it.noticeStyle() }

/** The style [token] names, taken from the current MaterialTheme typography. */
@Composable
fun themedTextStyle(token: TextStyleToken): TextStyle = token.pick(MaterialTheme.typography)
