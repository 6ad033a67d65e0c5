package insets

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** A bottom sheet's content moves up with the keyboard, so the sheet's fields stay in sight. */
fun Modifier.bottomSheetInsets(): Modifier = imePadding()

/** A bottom sheet's content: kept clear of the navigation bar the sheet is drawn over. */
fun Modifier.bottomSheetPadding(): Modifier = navigationBarsPadding()
