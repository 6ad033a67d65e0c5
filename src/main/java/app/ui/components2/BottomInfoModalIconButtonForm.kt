package app.ui.components2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The bottom info modal with an image on top and an icon on its primary button (the orb
 * not-available modal). The primary button is drawn as a [TextButton] that carries
 * [primaryButtonIcon]; the secondary button is the modal's own.
 */
@Composable
fun BottomInfoModal(
    image: @Composable () -> Unit,
    title: TextSource,
    subtitle: TextSource,
    primaryButtonLabel: TextSource,
    primaryButtonIcon: IconPlacement,
    secondaryButtonLabel: TextSource? = null,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit = {},
) = BottomInfoModal(
    iconComposable = image,
    title = title,
    description = subtitle,
    content = {
        Spacer(Modifier.height(32.dp))
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            icon = primaryButtonIcon,
            text = primaryButtonLabel.resolve(),
            horizontalPadding = 0.dp,
            onClick = onPrimaryClick,
        )
    },
    secondaryButtonLabel = secondaryButtonLabel,
    onSecondaryClick = onSecondaryClick,
)
