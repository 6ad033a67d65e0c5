/*
 * Renders a bottom-sheet body that shows a legacy wallet amount as a coupon and sends a store
 * event when its button is tapped. LegacyWalletScreen only connects a MigrationStore to
 * CouponItem, which is stateless: it gets the amount as a ready-made string and reports taps
 * through onClick, so the same layout can be composed without a store. Nothing here formats or
 * validates the amount.
 */
package app.migration2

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.ButtonIcon
import app.ui.components2.TextButton
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import app.ui.theme.amountStyle
import insets.bottomSheetInsets
import insets.bottomSheetPadding
import migration.state.MigrationEvent
import migration.state.MigrationStore
import migration.state.LorleLiaState
import app.ui.modifiers.dropShadow
import org.koin.androidx.compose.koinViewModel

/**
 * The store defaults to one resolved through Koin's koinViewModel, so callers can leave it out or
 * pass another MigrationStore<LorleLiaState>.
 */
@Composable
fun LegacyWalletScreen(
    legacyWalletAmount: String,
    store: MigrationStore<LorleLiaState> = koinViewModel(),
) {
    // Every tap dispatches the same CouponItemButtonClicked event, and the amount is not attached
    // to it.
    CouponItem(amount = legacyWalletAmount, onClick = { store.dispatch(MigrationEvent.CouponItemButtonClicked) })
}

@Composable
fun CouponItem(
    amount: String,
    onClick: () -> Unit,
) {
    // The escaped dollar sign is literal text, not a template. An amount of "25" gives "$25 "
    // followed by the localized title, so the amount always comes first in every locale. The
    // subtitle differs: it passes the amount as a format argument and lets the resource place it.
    val title = "\$$amount " + stringResource(R.string.Web_Migration_Success_Item_Coupon_Title)
    val subtitle = stringResource(R.string.Web_Migration_Success_Item_Coupon_Bottom_Modal_Subtitle, amount)
    val buttonTitle = stringResource(R.string.Web_Migration_Success_Item_Bottom_Modal_Button_Title)
    // The scroll modifier comes before the bottom-sheet insets and padding, so the padded content
    // scrolls as one column when it is taller than the sheet.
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
        Box(modifier = Modifier.padding(horizontal = 60.dp).dropShadow()) {
            ButtonIcon(R.drawable.ic_logo_no_padding) {
                // The amount appears a second time here, in amountStyle over the logo drawable,
                // with the same literal dollar prefix as the title.
                Text(
                    text = "\$$amount",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.amountStyle.copy(color = ColorTokens.neutral)
                )
            }
        }
        VerticalSpacer(60.dp)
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
        // The button only forwards onClick; this composable does not dismiss anything itself.
        TextButton(
            onClick = onClick,
            text = buttonTitle
        )
        VerticalSpacer(24.dp)
    }
}
