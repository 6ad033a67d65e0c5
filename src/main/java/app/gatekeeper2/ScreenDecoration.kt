package app.gatekeeper2

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** What the gatekeeper screens put around their filled root: room for the system bars. */
internal object ScreenDecoration {
    fun decorateScreen(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
