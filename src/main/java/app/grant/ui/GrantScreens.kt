/*
 * Compose UI for a grant card. ClaimContent derives a GrantState from the DorraLorInfo it is
 * given, and an effect keyed on the status steps that state through timed intermediate states. The
 * state drives the card's colours, its loaded or collapsed layout and its status banner. The
 * collapsed view shows GrantHeader and the expanded one shows GrantBody; both embed
 * GrantCountdown, which runs an Android CountDownTimer and reports through onNewGrantReady, wired
 * to onShowPopup, when it reaches zero. Animated colours are passed down as State objects, so the
 * status text reads them where it draws.
 */
package app.grant.ui

import android.os.CountDownTimer
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.grant.card.DorraLorInfo
import com.lanbetor.R
import app.ui.components2.AppButton
import app.ui.components2.HorizontalSpacer
import app.ui.components2.LoadingPlaceholder
import app.ui.components2.drawPrimarySpinner as ProgressSpinner
import app.ui.components2.VerticalSpacer
import app.ui.components2.noRippleClickable
import duration.TimeSpan
import header.TokenAmountHeader
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import sizing.HeaderSize
import theme.AppColors
import app.ui.compose2.bodyText
import theme.smallLabel
import theme.statusText

/**
 * Shows a countdown in days, hours, minutes and seconds that starts from secondsToNext and ticks
 * once per second. The remaining time lives in remembered state that is seeded only at first
 * composition, so a later secondsToNext value does not reset it. Each tick writes that state,
 * which recomposes this function. onFinish sets it to 0 and calls onNewGrantReady.
 */
@Composable
fun GrantCountdown(
    modifier: Modifier,
    secondsToNext: Long,
    style: TextStyle,
    onNewGrantReady: () -> Unit,
) {
    // Milliseconds left; for example, secondsToNext 90 starts it at 90000.
    val millisInFuture = remember { mutableStateOf(secondsToNext * 1000) }
    val countDownInterval = 1000L

    // A new timer object is built on every recomposition, but only the one from the first
    // composition is started, by the DisposableEffect below.
    val countDownTimer = object : CountDownTimer(millisInFuture.value, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            millisInFuture.value = millisUntilFinished
        }

        override fun onFinish() {
            millisInFuture.value = 0L
            onNewGrantReady()
        }
    }

    // At zero or below no text is drawn.
    if (millisInFuture.value > 0) {
        // Integer division drops partial seconds, so 1999 ms left shows as 1 second.
        val remaining = TimeSpan.Seconds((millisInFuture.value / 1000).toInt()).toBreakdown()

        // Days are unpadded and the rest use two digits: a breakdown of 1 day, 2 h, 3 min and 4 s
        // renders as 1D 02:03:04.
        Text(
            text =
                String.format("%dD ", remaining.days) + // days
                        String.format("%02d:", remaining.hours) + // hours
                        String.format("%02d:", remaining.minutes) + // mins
                        String.format("%02d", remaining.seconds), // secs
            modifier = modifier,
            textAlign = TextAlign.Start,
            style = style,
        )
    } else {
        countDownTimer.cancel()
    }

    // Keyed on Unit, so the timer starts once when this enters composition and is cancelled when
    // it leaves composition.
    DisposableEffect(Unit) {
        countDownTimer.start()
        onDispose { countDownTimer.cancel() }
    }
}

/**
 * The label and the countdown share the row 40/60, with the label right-aligned so it sits against
 * the time. The countdown's finish is forwarded to onShowPopup.
 */
@Composable
fun DropScreen(dorraLorInfo: DorraLorInfo, onShowPopup: () -> Unit) {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.Lanbetor_Drop_Ends_In_Countdown_Label),
            modifier = Modifier.weight(0.4f),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.smallLabel.copy(color = AppColors.TextPrimary),
        )
        HorizontalSpacer(8.dp)
        GrantCountdown(
            modifier = Modifier.weight(0.6f),
            secondsToNext = dorraLorInfo.details.secondsToNextGrant,
            style = MaterialTheme.typography.smallLabel.copy(color = AppColors.TextPrimary),
            onNewGrantReady = onShowPopup,
        )
    }
}

/**
 * Renders one grant card. grantState is remembered from the first data passed in; after that, only
 * the status-keyed effect at the end changes it, either by deriving it again from data or by
 * running a timed sequence. Its isLoaded, isCollapsed, isClickable and showStatus flags choose
 * what is drawn, and its class picks the animated background and accent colours. Nothing is drawn
 * while the status is NOT_AVAILABLE, but both effects still run.
 */
@Composable
fun ClaimContent(
    data: DorraLorInfo,
    currentGrantIsClaimed: Boolean,
    onCopy: (String) -> Unit = NoOpStringCallback,
    onShowPopup: () -> Unit = NoOpAction,
    onDismiss: () -> Unit = NoOpActionTwo,
    onClick: () -> Unit = NoOpActionThree,
) {
    var grantState by remember { mutableStateOf(GrantState.from(dorraLorInfo = data)) }

    // Each branch is matched by class, and any state not matched here animates to
    // DefaultBackground.
    val backgroundColor = animateColorAsState(
        when (grantState) {
            is GrantState.ProcessingGrant -> AppColors.ClaimedBackground
            is GrantState.UserNotification.NotifyUser -> AppColors.ProcessingBackground
            is GrantState.UserNotification.WarnUser -> AppColors.ProcessingBackground
            is GrantState.UserNotification.WaitingForNext -> AppColors.ProcessingBackground
            is GrantState.GrantTransactionFailed -> AppColors.RetryBackground
            is GrantState.PendingGrantTransaction -> AppColors.ProcessingBackground
            else -> AppColors.DefaultBackground
        }
    )
    // Here one branch on the UserNotification supertype covers every one of its subtypes.
    val accentColor = animateColorAsState(
        when (grantState) {
            is GrantState.ProcessingGrant -> AppColors.ClaimedAccent
            is GrantState.UserNotification -> AppColors.ProcessingAccent
            is GrantState.GrantTransactionFailed -> AppColors.RetryAccent
            is GrantState.PendingGrantTransaction -> AppColors.ProcessingAccent
            else -> AppColors.DefaultAccent
        }
    )

    if (data.status != DorraLorInfo.CardStatus.NOT_AVAILABLE) {
        // Only a change of isLoaded replays ContentTransitionSpec over the whole card; other state
        // changes recompose inside the current content. The card surface accepts taps only while
        // grantState.isClickable is true, and a tap sends data.grantId to onCopy.
        AnimatedContent(
            targetState = grantState.isLoaded,
            transitionSpec = ContentTransitionSpec,
        ) { isLoaded ->
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(backgroundColor.value, RoundedCornerShape(24.dp))
                    .noRippleClickable(enabled = grantState.isClickable) { onCopy(data.grantId) }
                    .padding(3.dp)
            ) {
                // IN_FUTURE shows the placeholder whatever isLoaded is, so it takes precedence
                // over the loaded layout.
                if (data.status == DorraLorInfo.CardStatus.IN_FUTURE) {
                    LoadingPlaceholder()
                } else if (isLoaded) {
                    // Header and body sit in separate AnimatedVisibility blocks with opposite
                    // conditions, so toggling isCollapsed animates one out while the other
                    // animates in.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(21.dp))
                            .background(AppColors.CardSurface, RoundedCornerShape(21.dp))
                    ) {
                        AnimatedVisibility(visible = grantState.isCollapsed) {
                            GrantHeader(
                                collapsedInfo = data.collapsedInfo,
                                onNewGrantReady = onShowPopup,
                                onClick = onDismiss,
                            )
                        }
                        AnimatedVisibility(visible = !grantState.isCollapsed) {
                            GrantBody(
                                data = data,
                                onCopy = onCopy,
                                currentGrantIsClaimed = currentGrantIsClaimed,
                                onShowPopup = onShowPopup,
                            )
                        }
                    }
                    // The banner is left out entirely while the data is LOADING_DATA, even if
                    // showStatus is true.
                    if (data.status != DorraLorInfo.CardStatus.LOADING_DATA) {
                        AnimatedVisibility(visible = grantState.showStatus) {
                            StatusBanner(state = grantState, data = data, color = accentColor)
                        }
                    }
                } else {
                    LoadingPlaceholder()
                }
            }
        }
    }

    // Runs on first composition and on every change of isCollapsed. It calls onClick only when the
    // new value is true, so reaching a collapsed state triggers it once.
    LaunchedEffect(grantState.isCollapsed) {
        if (grantState.isCollapsed) {
            onClick()
        }
    }

    // Steps through the intermediate states of a status change, 5 s apart
    LaunchedEffect(data.status) {
        // IN_PROGRESS switches straight to PendingGrantTransaction, whatever the current state is.
        // A new data.status cancels this coroutine at its next delay and restarts the block, so a
        // sequence below can stop partway.
        if (data.status == DorraLorInfo.CardStatus.IN_PROGRESS) {
            grantState = GrantState.PendingGrantTransaction(data.isWelcomeGrant)
            return@LaunchedEffect
        }
        // The idle check reads the current grantState, which may still hold the last state of an
        // earlier sequence. For RESERVED the card shows NotifyUser at once, WarnUser after 5 s and
        // WaitingForNext after 10 s, and it keeps WaitingForNext until the status changes.
        if (grantState.isIdle && data.status == DorraLorInfo.CardStatus.RESERVED) {
            grantState = GrantState.UserNotification.NotifyUser(data.isWelcomeGrant)
            delay(5000L)
            grantState = GrantState.UserNotification.WarnUser(data.isWelcomeGrant)
            delay(5000L)
            grantState = GrantState.UserNotification.WaitingForNext(data.isWelcomeGrant)
            return@LaunchedEffect
        }
        // CLAIMED shows ProcessingGrant for 5 s, then AccountTypeScreen.
        if (grantState.isIdle && data.status == DorraLorInfo.CardStatus.CLAIMED) {
            grantState = GrantState.ProcessingGrant(data.isWelcomeGrant)
            delay(5000L)
            grantState = GrantState.AccountTypeScreen(data.isWelcomeGrant)
            return@LaunchedEffect
        }
        // A failed claim shows GrantTransactionFailed for 5 s before moving to ReadyToClaim.
        if (grantState.isIdle && data.status == DorraLorInfo.CardStatus.READY_TO_CLAIM_AFTER_FAILURE) {
            grantState = GrantState.GrantTransactionFailed(data.isWelcomeGrant)
            delay(5000L)
            grantState = GrantState.ReadyToClaim(data.isWelcomeGrant)
            return@LaunchedEffect
        }
        // Any other status, or a matching status when the state is not idle, resets the state to
        // whatever GrantState.from derives from data.
        grantState = GrantState.from(dorraLorInfo = data)
    }
}

/**
 * Lists each item as a title on the left and its value on the right, with rows 12 dp apart. An
 * empty list draws an empty column.
 */
@Composable
fun DetailList(items: ImmutableList<DorraLorInfo.SocialItemData>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.bodyText.copy(color = AppColors.TextPrimary),
                )
                Text(
                    text = item.value,
                    style = MaterialTheme.typography.bodyText.copy(color = AppColors.TextPrimary),
                )
            }
        }
    }
}

/**
 * Collapsed summary row. The whole row forwards taps to onClick. The badge and texts take 7 of
 * 10.5 weight units, which is two thirds of the width, and the countdown takes the remaining
 * third.
 */
@Composable
fun GrantHeader(
    collapsedInfo: DorraLorInfo.Collapsed,
    onNewGrantReady: () -> Unit,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .weight(7f)
                .padding(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_grant_badge),
                contentDescription = "Acme logo",
                modifier = Modifier.size(42.dp),
                tint = AppColors.LogoTint,
            )
            HorizontalSpacer(12.dp)
            Column(modifier = Modifier) {
                Text(
                    text = collapsedInfo.title,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyText.copy(color = AppColors.TextPrimary),
                )
                VerticalSpacer(2.dp)
                Text(
                    text = collapsedInfo.subtitle,
                    style = MaterialTheme.typography.subtitle2.copy(color = AppColors.TextSecondary),
                )
            }
        }
        // Tabular figures (tnum) give every digit the same width, so the ticking time does not
        // shift the layout. This countdown reads collapsedInfo's secondsToNextGrant, not the value
        // in details.
        GrantCountdown(
            modifier = Modifier.weight(3.5f),
            secondsToNext = collapsedInfo.secondsToNextGrant,
            style = MaterialTheme.typography.body2.copy(
                color = AppColors.TextPrimary,
                fontFeatureSettings = "tnum",
            ),
            onNewGrantReady = onNewGrantReady,
        )
    }
}

/**
 * Expanded card: the amount, the drop countdown, an optional claim button and the detail list,
 * stacked and centred.
 */
@Composable
fun GrantBody(
    data: DorraLorInfo,
    onCopy: (String) -> Unit,
    currentGrantIsClaimed: Boolean,
    onShowPopup: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(36.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TokenAmountHeader(amount = data.amount, size = HeaderSize.MID)
        VerticalSpacer(20.dp)
        DropScreen(dorraLorInfo = data, onShowPopup = onShowPopup)
        VerticalSpacer(20.dp)
        // The button shows when the data is marked claimable or the status is either
        // ready-to-claim value. It shows its loading state while currentGrantIsClaimed is true
        // and, like a tap on the card, sends the grant id to onCopy.
        if (data.isClaimable ||
            data.status == DorraLorInfo.CardStatus.READY_TO_CLAIM ||
            data.status == DorraLorInfo.CardStatus.READY_TO_CLAIM_AFTER_FAILURE
        ) {
            AppButton(
                loading = currentGrantIsClaimed,
                text = data.details.buttonLabel,
                onClick = { onCopy(data.grantId) },
            )
        }
        // The spacer sits inside the check, so an empty list leaves no trailing gap.
        if (data.details.detailItems.items.isNotEmpty()) {
            VerticalSpacer(24.dp)
            DetailList(data.details.detailItems.items)
        }
    }
}

/**
 * Crossfade animates when state changes, but the text comes from data.informativeLabel rather than
 * from state.
 */
@Composable
internal fun StatusBanner(
    state: GrantState,
    data: DorraLorInfo,
    color: State<Color>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Crossfade(targetState = state) {
            SubtitleText(text = data.informativeLabel, color = color)
        }
    }
}

/**
 * Takes the colour as a State and reads value here, so the spinner and text follow the animated
 * accent as it changes.
 */
@Composable
fun SubtitleText(text: String, color: State<Color>) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProgressSpinner(size = 16.dp, strokeWidth = 2.dp, color = color.value)
        HorizontalSpacer(6.dp)
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.statusText.copy(color = color.value),
        )
    }
}

/**
 * With a null icon the 16 dp badge is skipped, but the 6 dp spacer still comes before the text.
 * The icon is drawn at 8 dp, centred, in the card surface colour on a circle filled with color.
 */
@Composable
fun StatusRow(icon: Int?, text: String, color: Color) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(color, CircleShape)
            ) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = "Status icon",
                    modifier = Modifier
                        .size(8.dp)
                        .align(Alignment.Center),
                    tint = AppColors.CardSurface,
                )
            }
        }
        HorizontalSpacer(6.dp)
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.statusText.copy(color = color),
        )
    }
}
