package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable

/** Padding that keeps full-screen content clear of the system bars. */
object ContentPaddingHelper {
    @Composable
    fun rememberContentPadding(): PaddingValues = WindowInsets.systemBars.asPaddingValues()
}
