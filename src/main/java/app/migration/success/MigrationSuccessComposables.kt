/*
 * Renders the screen shown after a migration succeeds: a stateful entry point reads the store and
 * turns taps into dispatched events, and a stateless content composable lays out three tappable
 * cards, a heading and a bottom continue button. The screen composable reads the legacy wallet
 * amount from the store's state and passes it down. Each card callback dispatches either a
 * migration event or a navigation action. The continue button and system back both dispatch the
 * same close event, and a screen-view event is dispatched once when the screen enters composition.
 */
package app.migration.success

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import analytics3.Screen
import app.backup.flow.NavigationAction
import app.ui.compose2.ColorTokens
import app.ui.compose2.secondaryText
import app.ui.components2.PrimaryButton
import app.ui.components2.appClickable
import app.ui.modifiers.screenBackground
import app.worldid.WorldIdCardGraphic
import com.lanbetor.R
import migration.state.MigrationEvent
import migration.state.MigrationStore
import migration.state.LorleLiaState
import org.koin.androidx.compose.koinViewModel

/**
 * Fixed 180dp square card. The rounded background is drawn first, then clip is applied so the
 * cropped image and the click area stay inside the 12dp corners.
 */
@Composable
fun MigrationItemCard(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    titleColor: Color,
    backgroundColor: Color
) = Box(
    modifier = Modifier
        .background(color = backgroundColor, shape = RoundedCornerShape(12.dp))
        .size(180.dp)
        .clip(RoundedCornerShape(12.dp))
        .appClickable(onClick = { onClick() }),
) {
    // Drawn first so the text column paints over it; Crop scales the drawable to cover the whole
    // card and cuts the overflow instead of distorting it.
    Image(
        painter = painterResource(iconRes),
        contentDescription = "background",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    // Pinned to the top-start corner with a 20dp inset, so title and subtitle stay in the same
    // place whatever the card's image.
    Column(
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(start = 20.dp, top = 20.dp)
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.subtitle1.copy(color = titleColor),
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = subtitle,
            style = MaterialTheme.typography.secondaryText.copy(color = ColorTokens.Secondary),
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Wide variant of the card: it fills the available width at a fixed 180dp height. Padding comes
 * before background and clip, so the 24dp side inset also shrinks the painted area and the click
 * target.
 */
@Composable
fun MigrationItemCardWeighted(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    titleColor: Color,
    backgroundColor: Color
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)
        .height(180.dp)
        .background(color = backgroundColor, shape = RoundedCornerShape(12.dp))
        .clip(RoundedCornerShape(12.dp))
        .appClickable(onClick = { onClick() }),
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = "background",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    // Both children have weight 1, so the row's width is split evenly between the text column and
    // the World ID graphic.
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp, top = 20.dp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle1.copy(color = titleColor),
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(2.dp))
            // Inside the Column this is the only weighted child, so it is given the column's
            // leftover height below the title and spacer.
            Text(
                text = subtitle,
                style = MaterialTheme.typography.secondaryText.copy(color = ColorTokens.Secondary),
                textAlign = TextAlign.Start,
                modifier = Modifier.weight(0.5f)
            )
        }
        WorldIdCardGraphic(modifier = Modifier.weight(1f))
    }
}

/**
 * The store defaults to a Koin-provided view model, so a caller can pass its own store instead.
 */
@Composable
fun MigrationSuccessScreen(
    store: MigrationStore<LorleLiaState> = koinViewModel()
) {
    // collectAsState triggers recomposition on each new state, so the amount below and the coupon
    // lambda that captures it always reflect the latest value.
    val state = store.stateHolder.collectAsState()
    val legacyWalletAmount = state.value.legacyWalletAmount
    MigrationSuccessContent(
        walletAmount = legacyWalletAmount,
        onContinueClick = {
            store.dispatch(MigrationEvent.Close)
        },
        onWorldIdClick = {
            store.dispatch(NavigationAction.GoToBiometrics)
        },
        onCouponClick = {
            store.dispatch(NavigationAction.ShowLanbetorCouponDetailsModal(legacyWalletAmount))
        },
        onExtraLanbetorClick = {
            store.dispatch(NavigationAction.GoToTwoFactor)
        }
    )
    // Intercepts system back and sends the same Close event as the continue button, so leaving the
    // screen goes through the store rather than the default back stack pop.
    BackHandler { store.dispatch(MigrationEvent.Close) }
    // Keyed on Unit, so the screen-view event is dispatched once per entry into composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        store.dispatch(Screen.LorleLiaSuccess)
    }
}

/**
 * Stateless layout; every parameter has a default, so it can be rendered with no store, showing an
 * amount of 0.0.
 */
@Composable
fun MigrationSuccessContent(
    walletAmount: Float = 0f,
    onContinueClick: () -> Unit = {},
    onWorldIdClick: () -> Unit = {},
    onCouponClick: () -> Unit = {},
    onExtraLanbetorClick: () -> Unit = {},
) {
    // The outer Box lets the continue button anchor to the bottom independently of the top-aligned
    // column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .screenBackground()
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(70.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            ) {
                // The title uses Float.toString and appends the string resource with no separator:
                // 12.5f gives "12.5" plus the resource text, and 10f gives "10.0" plus it.
                MigrationItemCard(
                    onClick = onCouponClick,
                    iconRes = R.drawable.bg_usd_lanbetor,
                    title = "$walletAmount" + stringResource(R.string.Web_Migration_Success_Item_Coupon_Title),
                    subtitle = stringResource(R.string.Web_Migration_Success_Item_Coupon_Subtitle),
                    titleColor = ColorTokens.Blue,
                    backgroundColor = ColorTokens.BlueLight
                )
                Spacer(modifier = Modifier.width(8.dp))
                MigrationItemCard(
                    onClick = onExtraLanbetorClick,
                    iconRes = R.drawable.bg_wld_beta_background,
                    title = stringResource(R.string.Web_Migration_Success_Item_Extra_Lanbetor_Title),
                    subtitle = stringResource(R.string.Web_Migration_Success_Item_Extra_Lanbetor_Subtitle),
                    titleColor = ColorTokens.Purple,
                    backgroundColor = ColorTokens.PurpleLight
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Placed outside the Row, so this card spans the full width beneath the two square
            // cards.
            MigrationItemCardWeighted(
                onClick = onWorldIdClick,
                iconRes = R.drawable.bg_world_id_card,
                title = stringResource(R.string.Web_Migration_Success_Item_Worldid),
                subtitle = stringResource(R.string.Web_Migration_Success_Item_World_ID_Subtitle),
                titleColor = ColorTokens.Green,
                backgroundColor = ColorTokens.GreenLight
            )
            Spacer(modifier = Modifier.height(78.dp))
            Text(
                text = stringResource(R.string.Web_Migration_Success_Screen_Title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.Primary),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.Web_Migration_Success_Screen_Subtitle),
                modifier = Modifier.padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = ColorTokens.Secondary),
            )
        }
        // Declared after the column, so it draws on top of it at the bottom centre, 24dp above the
        // screen edge.
        PrimaryButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            text = stringResource(R.string.Web_Migration_Success_Screeen_Continue_Button),
            onClick = onContinueClick
        )
    }
}
