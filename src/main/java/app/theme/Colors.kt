package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

/** Background of sheets and surfaces; also the text colour on a snackbar. */
val SurfaceColor: Color = ColorTokens.surface

/** Background of the app's snackbar: the dark on-surface colour, so surface-coloured text reads on it. */
val SnackbarColor: Color = ColorTokens.onSurface
