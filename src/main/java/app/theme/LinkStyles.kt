package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import app.ui.compose2.linkStyle

/** The underlined link text of the material3 screens: the same style as [linkStyle]. */
val Typography.link: TextStyle
    get() = linkStyle()
