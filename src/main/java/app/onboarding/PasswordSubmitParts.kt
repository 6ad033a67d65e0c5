package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components2.IconSource
import app.ui.compose2.ColorTokens

/** What the password submit button shows: the step still running, failed, or done. */
sealed class SubmitContentState {
    class Loading : SubmitContentState()
    class Error : SubmitContentState()
    class Success : SubmitContentState()
}

/** Where the submit button's icon goes: none, or after the label. */
sealed class SubmitIconPlacement {
    object Hidden : SubmitIconPlacement()
    data class Trailing(val icon: IconSource) : SubmitIconPlacement()
}

/** The choose-password screen's action row: the design system's [AppBarActionButton]. */
@Composable
internal fun AppBarActionButton(text: String, onClick: () -> Unit) =
    app.ui.components2.AppBarActionButton(label = text, onClicked = onClick)

/**
 * The password submit button: the label with its state's icon after it, at least [minWidth] wide.
 * The screen passes isStatusSettled(status) as [isDisabled]: it is clickable while the status is
 * settled (the passwords agree, a failure to retry) and not while they differ or once the backup is
 * written; the error state colours it as an error.
 */
@Composable
internal fun Button(
    text: String,
    isDisabled: Boolean,
    state: SubmitContentState,
    minWidth: Dp,
    iconPlacement: SubmitIconPlacement,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.widthIn(min = minWidth), verticalAlignment = Alignment.CenterVertically) {
        app.ui.components2.Button(
            text = text,
            onClick = onClick,
            modifier = Modifier.weight(1f),
            enabled = isDisabled,
        )
        if (iconPlacement is SubmitIconPlacement.Trailing) {
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
                when (val icon = iconPlacement.icon) {
                    is IconSource.Drawable -> Icon(
                        painter = painterResource(icon.resId),
                        contentDescription = null,
                        tint = if (state is SubmitContentState.Error) ColorTokens.Error else ColorTokens.Success,
                    )
                    is IconSource.Content -> icon.content()
                }
            }
        }
    }
}
