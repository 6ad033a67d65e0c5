/*
 * Composable content for an AnimatedVisibility block that draws StatusBanner from the grant info,
 * a color State and the state that currentGrantState reads from the mutable grant state; the scope
 * is not used.
 */
package app.grant.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.grant.card.DorraLorInfo
import androidx.compose.runtime.Composable

internal class GrantStateVisibilityLambda(
    val dorraLorInfo: DorraLorInfo,
    val content: State<Color>,
    val grantState: MutableState<GrantState>,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        StatusBanner(
            state = currentGrantState(grantState),
            data = dorraLorInfo,
            color = content,
        )
    }
}
