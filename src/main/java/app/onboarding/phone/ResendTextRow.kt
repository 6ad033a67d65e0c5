package app.onboarding.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.phone.flow.UpdateResult as ResendState
import app.ui.components2.VerticalSpacer

/** Content shown above the next button: spacing followed by the resend link. */
internal fun ResendTextRow(
    state: ResendState,
    onResend: () -> Unit
): @Composable () -> Unit = {
    VerticalSpacer(10.dp)
    ResendSection(state, onResend)
}
