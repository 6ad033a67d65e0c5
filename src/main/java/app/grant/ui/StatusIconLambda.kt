/*
 * Renders a status line for a given GrantState, picking a drawable and a label from the held info
 * and reading the current color from the State. Fulfilled, locked and dismissed states pass the
 * informative label with a checkmark, lock or close drawable. The failed state passes the warning
 * label with a null drawable, and loading shows subtitle text with the State itself.
 */
package app.grant.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.grant.card.DorraLorInfo
import com.lanbetor.R

class StatusIconLambda(private val state: DorraLorInfo, private val colors: State<Color>) :
    @Composable (item: GrantState) -> Unit {

    @Composable override operator fun invoke(item: GrantState) {
        // Any state not matched below renders nothing.
        when (item) {
            is Fulfilled ->
                StatusRow(
                    R.drawable.ic_checkmark,
                    state.informativeLabel,
                    colors.value,
                )
            is GrantState.Unavailable.Locked ->
                StatusRow(
                    R.drawable.ic_lock_filled,
                    state.informativeLabel,
                    colors.value,
                )
            is GrantState.Dismissed ->
                StatusRow(
                    R.drawable.ic_close_white,
                    state.informativeLabel,
                    colors.value,
                )
            is GrantState.Unavailable.Failed -> {
                StatusRow(null, state.warningLabel, colors.value)
            }
            is GrantState.Loading -> SubtitleText(state.informativeLabel, colors)
            else -> {
                // NO-OP
            }
        }
    }
}
