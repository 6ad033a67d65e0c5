package app.ui.compose2

import androidx.compose.material3.Typography

/** The Material 3 typography the app's named text styles (bodyText(), captionText(), ...) are read off. */
val DefaultTypography: Typography = Typography()
