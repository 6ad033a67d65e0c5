package app.grant.ui

import androidx.compose.ui.graphics.Color
import app.grant.card.DorraLorInfo
import e1.e3_2
import e1.n1_2
import androidx.compose.runtime.Composable

/**
 * The scope argument is ignored, and the state is read through currentGrantState each time invoke
 * runs.
 */
internal class GrantStateVisibilityLambda(
    val dorraLorInfo: DorraLorInfo,
    val content: e3_2<Color>,
    val grantState: n1_2<GrantState>,
) : @Composable (k0.w_2) -> Unit {

    @Composable
    override fun invoke(scope: k0.w_2) {
        StatusBanner(
            state = currentGrantState(grantState),
            dorraLorInfo = dorraLorInfo,
            content = content,
        )
    }
}
