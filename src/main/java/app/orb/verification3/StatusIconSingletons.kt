/*
 * Shared composable lambdas for status visuals: a CheckmarkOrb usable as animated-visibility
 * content, and an indicator that maps a ProgressState to a spinner, an icon or nothing.
 */
package app.orb.verification3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.drawPrimarySpinner

internal object StatusIconSingletons {

    /**
     * The AnimatedVisibilityScope receiver is unused; it only gives the lambda the type that
     * AnimatedVisibility content expects.
     */
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = { CheckmarkOrb() }

    /**
     * Loading, Success and Error are each drawn with a 20.dp size, so the three handled states
     * share one size.
     */
    val statusIndicatorLambda = @Composable { state: ProgressState ->
        when (state) {
            ProgressState.Loading ->
                drawPrimarySpinner(size = 20.dp, strokeWidth = 2.dp)
            ProgressState.Success ->
                Image(
                    painter = painterResource(id = R.drawable.success_indicator),
                    contentDescription = "success indicator",
                    modifier = Modifier.size(20.dp),
                )
            ProgressState.Error ->
                Image(
                    painter = painterResource(id = R.drawable.round_error_icon),
                    contentDescription = "error indicator",
                    modifier = Modifier.size(20.dp),
                )
            // Any other state shows no indicator
            else -> {}
        }
    }
}
