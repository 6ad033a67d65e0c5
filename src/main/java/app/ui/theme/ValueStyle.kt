package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The value side of a key/value detail row. */
val Typography.valueStyle: TextStyle
    get() = priceSmall
