package app.ui.modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * The layout helpers screens chain onto their root and content modifiers: the system-bar insets,
 * the 24 dp side margin that texts and buttons keep from the screen edge, and the card shadows.
 */

/** Chains [block] onto this modifier only when [condition] holds; otherwise leaves it as it is. */
fun Modifier.applyIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** Same as [applyIf]: [block] is chained only when [condition] holds. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier = applyIf(condition, block)

/** Takes the whole screen. */
fun Modifier.fillScreen(): Modifier = fillMaxSize()

/** Keeps the content clear of the status and navigation bars. */
fun Modifier.screenInsetsPadding(): Modifier = systemBarsPadding()

/** The same insets under the name some screens use. */
fun Modifier.screenInsets(): Modifier = screenInsetsPadding()

/** Keeps the content clear of the system bars, the display cutout and the keyboard. */
fun Modifier.safeAreaPadding(): Modifier = safeDrawingPadding()

/** The system-bar insets plus the screen's 24 dp side margin. */
fun Modifier.screenPadding(): Modifier = screenInsetsPadding().padding(horizontal = 24.dp)

/** A screen's root: the whole screen, clear of the system bars. */
fun Modifier.screenContainer(): Modifier = fillMaxSize().screenInsetsPadding()

/** The body of a screen: the whole space left, with the 24 dp side margin. */
fun Modifier.screenContent(): Modifier = fillMaxSize().padding(horizontal = 24.dp)

/** The side margin of texts and buttons inside a screen, [horizontalPadding] dp on each side. */
fun Modifier.contentPadding(horizontalPadding: Int = 24): Modifier = padding(horizontal = horizontalPadding.dp)

/** A web page's container: the whole screen, clear of the system bars and of the keyboard. */
fun Modifier.webContent(): Modifier = fillMaxSize().screenInsetsPadding().imePadding()

/** The shadow under a card with corners of [cornerRadius]. */
fun Modifier.cardShadow(cornerRadius: Dp = 12.dp): Modifier = softShadow(cornerRadius = cornerRadius)

/** The drop shadow under a floating element (a badge, a button) with corners of [cornerRadius]. */
fun Modifier.dropShadow(cornerRadius: Dp = 12.dp): Modifier =
    coloredShadow(alpha = 0.12f, borderRadius = cornerRadius, shadowRadius = 16.dp, offsetY = 6.dp)
