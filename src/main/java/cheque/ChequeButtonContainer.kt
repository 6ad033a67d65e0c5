package cheque

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Holds the bottom action of a grant cheque screen, full width and centred. While not [enabled]
 * the content is dimmed; the content's own buttons keep their own enabled flags.
 */
@Composable
fun ChequeButtonContainer(
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.4f),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
