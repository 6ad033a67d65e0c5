/*
 * Supplies the two result marks, each a 20 dp Icon from a drawable that differs only in its
 * drawable and its tint token. pageStatusView places one of them in its corner badge. Because the
 * object is internal, these marks are used only within the module.
 */
package app.ui.components2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import com.lanbetor.R

/** The small result marks shown when a check settles: a green tick or a red cross. */
internal object StatusIcons {
    @Composable
    fun CheckmarkIcon() {
        // With a null content description, screen readers do not announce the mark.
        Icon(
            painter = painterResource(R.drawable.ic_checkmark),
            contentDescription = null,
            tint = ColorTokens.success,
            modifier = Modifier.size(20.dp),
        )
    }

    @Composable
    fun CloseIcon() {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = ColorTokens.error,
            modifier = Modifier.size(20.dp),
        )
    }
}
