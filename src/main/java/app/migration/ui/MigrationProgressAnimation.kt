package app.migration.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.modifiers.edgeToEdgePadding
import androidx.compose.foundation.background
import com.lanbetor.R
import optimism.migration.OptimismMigrationState.MigrationStep

/**
 * The screen shown while the funds move from Polygon to Optimism: the two network logos joined by
 * a progress bar, which runs while [step] is Migrating and stands full once the step has moved on
 * (the screen is then fading out).
 */
@Composable
fun MigrationProgressAnimation(step: MigrationStep) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.Background)
            .edgeToEdgePadding()
    ) {
        MigrationStepLayout(
            title = stringResource(R.string.Optimism_Migration_Step_4_Title),
            subtitle = stringResource(R.string.Optimism_Migration_Step_4_Subtitle),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                PolygonIcon(size = 64.dp)
                val barModifier = Modifier.padding(horizontal = 16.dp).width(80.dp)
                if (step == MigrationStep.Migrating) {
                    LinearProgressIndicator(modifier = barModifier, color = ColorTokens.TextPrimary)
                } else {
                    LinearProgressIndicator(progress = { 1f }, modifier = barModifier, color = ColorTokens.TextPrimary)
                }
                OptimismLogo(size = 64.dp)
            }
        }
    }
}
