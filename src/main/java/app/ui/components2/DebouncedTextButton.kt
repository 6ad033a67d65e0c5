package app.ui.components2

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * [TextButton] that handles at most one tap per [debounceTimeMillis]: a tap that comes sooner
 * after the last handled one is dropped.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    debounceTimeMillis: Long,
    modifier: Modifier = Modifier,
) {
    val lastClickAt = remember { mutableLongStateOf(0L) }
    TextButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        onClick = {
            val now = SystemClock.elapsedRealtime()
            if (lastClickAt.longValue == 0L || now - lastClickAt.longValue >= debounceTimeMillis) {
                lastClickAt.longValue = now
                onClick()
            }
        },
    )
}
