package login.ui

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

/** How a login section is marked: its background colour, shared by the section and its app bar. */
enum class InputStatus(val backgroundColor: Color) {
    Default(ColorTokens.Background),
}
