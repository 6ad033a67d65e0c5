package app.ui.insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** A bottom sheet's content: kept clear of the navigation bar the sheet is drawn over. */
fun Modifier.bottomSheetPadding(): Modifier = navigationBarsPadding()
