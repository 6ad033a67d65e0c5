package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

/*
 * Colours named by their role (background, border, content, surface), as the detail screens spell
 * them; each is one of the app's colour tokens.
 */

/** The screen's background. */
val BackgroundPrimary: Color get() = ColorTokens.BackgroundPrimary

/** Light borders, such as an outlined button's frame. */
val BorderSubtle: Color get() = ColorTokens.border

/** Main text and icons. */
val ContentPrimary: Color get() = ColorTokens.ContentPrimary

/** Muted text, such as a detail row's title. */
val ContentSecondary: Color get() = ColorTokens.contentSecondary

/** Light fills: the round back button, dividers. */
val SurfaceSubtle: Color get() = ColorTokens.surface
