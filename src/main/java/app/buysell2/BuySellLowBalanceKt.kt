/*
 * Shows a full-screen low-balance notice in the buy/sell flow. BuySellLowBalanceScreen reads state
 * from a PaymentDetailStore that Koin supplies under a named qualifier, and passes it to
 * BuySellLowBalanceCard. The card's top back button dispatches Dismiss, and its bottom add-funds
 * button dispatches StopFlow.Stop. A visibility flag turns true after the card is first composed,
 * so the body from LowBalanceText animates in. That body stacks a remote icon with a circular
 * badge, a title and a subtitle.
 */
package app.buysell2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.lowbalance.LowBalancePageViewState
import app.paymentstore.PaymentDetailStore
import app.ui.components2.BackButton
import app.ui.components2.TextButton
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import app.ui.modifiers.coloredShadow
import app.verification9.BuySellAction
import coil.compose.rememberImagePainter
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Wraps the back button in a full-width Box, which places it at the Box's default top-start
 * corner.
 */
@Composable
fun BuySellButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(1f),
    ) {
        BackButton(
            iconColor = ColorTokens.TextPrimary,
            backgroundColor = ColorTokens.BackgroundPrimary,
            onClick = onClick,
        )
    }
}

@Composable
fun BuySellLowBalanceScreen(
    store: PaymentDetailStore = koinViewModel(qualifier = named("buySell-low-balance")),
) {
    // Reading the value during composition subscribes this composable, so each new state the store
    // emits recomposes the card.
    val state = store.stateHolder.collectAsState().value

    BuySellLowBalanceCard(
        state = state,
        onPrimaryClick = { store.dispatch(BuySellAction.Dismiss) },
        onSecondaryClick = { store.dispatch(BuySellAction.StopFlow.Stop) },
    )
}

@Composable
fun BuySellLowBalanceCard(
    state: LowBalancePageViewState,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // The flag starts false so that AnimatedVisibility sees a change from hidden to visible and
    // plays its enter animation. If it started true, the content would appear without animating.
    var isVisible by remember { mutableStateOf(false) }
    // slideInVertically takes its offset in pixels, so 20.dp is converted with the current
    // density. At a density of 2.0, this gives a start 40 px below the final position.
    val density = LocalDensity.current
    // The constant key runs this effect once each time the card enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) { isVisible = true }

    Box(Modifier.fillMaxSize(1f).systemBarsPadding().padding(top = 12.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth(1f).align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BuySellButton(onPrimaryClick)
            // The content slides in from slightly below and fades in once the screen is shown
            AnimatedVisibility(
                visible = isVisible,
                enter = slideInVertically(initialOffsetY = { with(density) { 20.dp.roundToPx() } }) +
                    fadeIn(initialAlpha = 0.3f),
            ) {
                LowBalanceText(state)
            }
        }
        // The button is aligned to the outer Box rather than placed in the Column, so it stays
        // pinned to the bottom however tall the content gets.
        TextButton(
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp).coloredShadow(),
            text = stringResource(id = R.string.BuySell_Add_Funds_Now_Label),
            onClick = onSecondaryClick,
        )
    }
}

@Composable
fun RemoteImage(url: String) {
    // The image fills a 100dp square, and the badge is drawn on top at the bottom-end corner.
    Box(modifier = Modifier.size(100.dp)) {
        Image(
            painter = rememberImagePainter(data = url),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(1f).align(Alignment.Center),
        )
        // The 4dp offset pushes the 40dp badge past the image's bottom and right edges by 4dp.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(4.dp, 4.dp)
                .background(ColorTokens.Surface, CircleShape)
                .size(40.dp),
        ) {
            // A 34dp accent circle centred in the 40dp surface circle leaves a 3dp
            // surface-coloured ring on each side.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(ColorTokens.Accent, CircleShape)
                    .size(34.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close_white),
                    contentDescription = "",
                    modifier = Modifier.size(10.dp).align(Alignment.Center),
                    tint = ColorTokens.Surface,
                )
            }
        }
    }
}

@Composable
fun LowBalanceText(
    state: LowBalancePageViewState
) {

    Column(
        modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 80dp gap keeps the icon clear of the back button above it.
        VerticalSpacer(80.dp)
        RemoteImage(state.usdcIcon)
        VerticalSpacer(30.dp)
        Text(
            text = state.title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1.copy(color = ColorTokens.TextPrimary),
        )
        VerticalSpacer(18.dp)
        // This padding adds to the Column's own 24dp, so the subtitle is inset 48dp on each side
        // and wraps narrower than the title.
        Text(
            text = state.subtitle,
            modifier = Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = ColorTokens.TextSecondary),
        )
    }
}
