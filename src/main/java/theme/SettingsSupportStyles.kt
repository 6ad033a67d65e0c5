/*
 * The colour values read their ColorTokens once, when the file's class is initialised, and some
 * are taken at reduced alpha. Each Typography extension builds a fresh Rubik TextStyle on every
 * call and never reads the receiver, so a change to the theme's Typography does not reach these
 * styles.
 */
package theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.ColorTokens
import app.ui.compose2.rubikFontFamily

// Colours and text styles of the settings items and the support screen, from the app's tokens.

val cardBackground: Color = ColorTokens.cardBackground
val textPrimary: Color = ColorTokens.textPrimary
val textSecondary: Color = ColorTokens.textSecondary
val textTertiary: Color = ColorTokens.textTertiary

/** A completed step's checkmark. */
val checkedTint: Color = ColorTokens.success
val highlight: Color = ColorTokens.highlight
/**
 * highlight at 10% opacity, a faint tint behind highlighted content.
 */
val highlightBackground: Color = ColorTokens.highlight.copy(alpha = 0.1f)
/**
 * 70% opacity sits between highlightBackground and full highlight.
 */
val highlightSubtitle: Color = ColorTokens.highlight.copy(alpha = 0.7f)

/**
 * Uses the white token, not surface, which StatusBackgroundClosed uses.
 */
val SurfacePrimary: Color = ColorTokens.white
val SurfaceSecondary: Color = ColorTokens.surfaceSecondary

/** A ticket's status chip: an open ticket's, then a closed one's. */
val StatusBackground: Color = ColorTokens.successBackground
val StatusText: Color = ColorTokens.success
val StatusBackgroundClosed: Color = ColorTokens.surface
val StatusTextClosed: Color = ColorTokens.textSecondary

/** The badge counting a ticket's unread replies. */
val UnreadBackground: Color = ColorTokens.accent

/**
 * The line height is 1.2 times the size: 16 × 1.2 = 19.2 sp.
 */
fun Typography.itemTitle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

/**
 * 14 × 1.3 = 18.2 sp, the body-text ratio. bodyTextSmall below is the identical style.
 */
fun Typography.itemBody(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

/**
 * 12 × 1.3 = 15.6 sp. overlineLabel matches it exactly, and smallLabel differs only in its Normal
 * weight.
 */
fun Typography.sectionHeader(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 15.6.sp)

val Typography.smallLabel: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

val Typography.bodyTextSmall: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

val Typography.overlineLabel: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 15.6.sp)
