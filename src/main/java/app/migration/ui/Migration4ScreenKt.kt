/*
 * Step 4 of the migration screen shows two overlapping logos under a progress ring, followed by a
 * title and subtitle. Step4Content owns an Animatable progress value and restarts an animation
 * toward a step-specific target each time the migration step changes. ProgressContent only draws
 * the ring and receives the progress as a lambda, so the current value is read by ProgressRing
 * rather than by this file.
 */
package app.migration.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.modifiers.screenContainer
import com.lanbetor.R
import kotlinx.coroutines.delay
import optimism.migration.OptimismMigrationState
import app.ui.components2.ProgressRing
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.typography

@Composable
fun ProgressContent(
    progressRingColor: Color,
    progress: () -> Float
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // Background logo
        val logoSize = 96.dp
        // The two logos are shifted by a third of 96dp, to -32dp and +32dp, so they overlap around
        // the center of the Box.
        Box(
            modifier = Modifier.offset(x = -logoSize / 3, y = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            PolygonIcon(size = logoSize)
        }

        Box(
            modifier = Modifier.offset(x = logoSize / 3, y = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            OptimismLogo(size = logoSize)
        }


        // Progress ring in the center

        ProgressRing(progressRingColor, progress)

    }
}

@Composable
fun Step4Content(
    state: OptimismMigrationState.MigrationStep
) {
    val progressRingColor = ColorTokens.textPrimary
    // remember keeps the same Animatable across recompositions, so each new step animates from
    // wherever progress currently is.
    val progressAnim = remember { Animatable(0f) }
    val animationDuration = 2000

    // Keyed on state, so a new step cancels the running animation. For example, if MIGRATED
    // arrives at 0.5 during PREPARING, progress goes from 0.5 to 1.0 over 2000ms.
    LaunchedEffect(state) {
        when (state) {
            // START leaves progress untouched, at 0 on first composition.
            OptimismMigrationState.MigrationStep.START -> {}
            OptimismMigrationState.MigrationStep.PREPARING -> {
                // PREPARING creeps linearly toward 0.98 over 130 seconds, staying short of full
                // until MIGRATED arrives.
                progressAnim.animateTo(
                    targetValue = 0.98f,
                    animationSpec = tween(
                        durationMillis = 130000,
                        easing = LinearEasing
                    )
                )
            }

            OptimismMigrationState.MigrationStep.MIGRATED -> {
                progressAnim.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(
                        durationMillis = animationDuration
                    )
                )
            }

            // COMPLETE rewinds the ring to 0 over 2000ms with the default easing, then suspends
            // one more second before the effect ends.
            OptimismMigrationState.MigrationStep.COMPLETE -> {
                progressAnim.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = animationDuration
                    )
                )
                delay(1000)
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.background)
            .screenContainer(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProgressContent(
                progressRingColor = progressRingColor,
                progress = {
                    progressAnim.value
                }
            )

            spacerWidth(120f)

            // The title reuses the ring color, so both follow ColorTokens.textPrimary.
            Text(stringResource(R.string.Optimism_Migration_Step_4_Title),
                style = typography.h1.copy(color = progressRingColor),
                textAlign = TextAlign.Center
            )

            spacerWidth(16f)

            Text(stringResource(R.string.Optimism_Migration_Step_4_Subtitle),
                style = typography.body1.copy(color = ColorTokens.textSecondary),
                textAlign = TextAlign.Center
            )
        }
    }
}
