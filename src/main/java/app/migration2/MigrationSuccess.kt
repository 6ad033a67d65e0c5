/*
 * Renders a bottom-sheet body for the World ID result of a migration, using the same skeleton as
 * the coupon sheet: a top bar, shadowed artwork, a centered title and subtitle, and one button.
 * MigrationSuccessScreen binds a MigrationStore to the stateless MigrationSuccessItem, which takes
 * no data and reports taps through onClick. All text comes from string resources, so the sheet has
 * no variable content.
 */
package app.migration2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.TextButton
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import insets.bottomSheetInsets
import insets.bottomSheetPadding
import migration.state.MigrationEvent
import migration.state.MigrationStore
import migration.state.LorleLiaState
import app.ui.modifiers.dropShadow
import org.koin.androidx.compose.koinViewModel

@Composable
fun MigrationSuccessScreen(store: MigrationStore<LorleLiaState> = koinViewModel()) {
    // Dispatches WorldIdItemButtonClicked, which is a different event from the coupon sheet's,
    // although both sheets use the same button title resource.
    MigrationSuccessItem(onClick = { store.dispatch(MigrationEvent.WorldIdItemButtonClicked) }) }

@Composable
fun MigrationSuccessItem(
    onClick: () -> Unit,
) {
    // Unlike the coupon title, no amount is prepended here; the title and subtitle are plain
    // resource lookups with no format arguments.
    val title = stringResource(R.string.Web_Migration_Success_Item_Worldid)
    val subtitle = stringResource(R.string.Web_Migration_Success_Item_World_ID_Bottom_Modal_Subtitle)
    val buttonTitle = stringResource(R.string.Web_Migration_Success_Item_Bottom_Modal_Button_Title)
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .bottomSheetInsets()
            .bottomSheetPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(24.dp)
        Divider(
            modifier = Modifier.width(74.dp).clip(RoundedCornerShape(5.dp)),
            color = ColorTokens.neutral,
            thickness = 5.dp
        )
        VerticalSpacer(32.dp)
        // The box has no horizontal padding, so the image's width is bounded only by the column
        // and the sheet padding, while the coupon icon is inset by 60 dp.
        Box(modifier = Modifier.dropShadow()) {
            // A null contentDescription marks the image as decorative for accessibility services;
            // Crop scales it to fill its bounds while keeping the aspect ratio, and trims any
            // overflow.
            Image(
                painter = painterResource(id = R.drawable.bg_world_id),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                contentScale = ContentScale.Crop
            )
        }
        // The gap below the artwork is 30 dp, half of the 60 dp used under the coupon icon.
        VerticalSpacer(30.dp)
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1.copy(color = ColorTokens.textPrimary)
        )
        VerticalSpacer(16.dp)
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = ColorTokens.textSecondary)
        )
        VerticalSpacer(32.dp)
        // The button only forwards onClick; this composable does not close the sheet itself.
        TextButton(
            onClick = onClick,
            text = buttonTitle
        )
        VerticalSpacer(24.dp)
    }
}
