/*
 * Draws the account-type step of account recovery with Jetpack Compose. AccountTypePicker gets its
 * store from Koin under the "onboarding/account-type-picker" qualifier and collects its state. It
 * hands the accountTypePickerState slice to the stateless AccountTypeContent and turns that
 * screen's back, retry and card clicks into AccountTypeAction dispatches. AccountTypeContent shows
 * a header row, a title and one AccountTypeItem card for each entry, in list order. The small text
 * and icon helpers at the end fix the typography and colours that the cards and header use.
 */
package app.restore

import accountrecovery.AccountStatus
import accountrecovery.RecoveryAction.AccountTypeAction
import accountrecovery.AccountTypeData
import accountrecovery.AccountTypePickerState
import accountrecovery.AppAccessState
import account.AccountType
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.store.BaseViewStore
import app.ui.components2.ButtonStyle
import app.ui.components2.ContentBox
import app.ui.components2.ContentState
import app.ui.components2.IconPlacement
import app.ui.components2.TextButton
import app.ui.components2.AppButton
import app.ui.modifiers.coloredShadow
import app.ui.modifiers.safeAreaPadding
import app.ui.text.TitleText
import app.ui.compose2.ColorTokens
import app.ui.theme.bodyRegular
import app.ui2.clickButton as ClickButton
import app.state2.AppState
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Each card's button is enabled only when the status is AccountStatus.Enabled, so Working and
 * every other status disable it. A click reports just item.accountType to the caller, not the
 * whole item.
 */
@Composable
fun AccountTypeItem(
    item: AccountTypeData,
    onClick: (AccountType) -> Unit,
) {
    // The outer Box adds the 16dp side margin and paints the background behind the card's shadow.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(ColorTokens.background),
    ) {
        // coloredShadow comes before clip in the chain, so the rounded clip does not cut off the
        // shadow. padding(24dp) comes after background, so the inset sits inside the painted card.
        Column(
            modifier = Modifier
                .coloredShadow()
                .clip(RoundedCornerShape(12.dp))
                .background(ColorTokens.background)
                .padding(24.dp)
                .fillMaxWidth(),
        ) {
            Icon(item.iconRes)
            Spacer(modifier = Modifier.height(20.dp))
            SubtitleText(text = item.title)
            Spacer(modifier = Modifier.height(4.dp))
            BodyText(text = item.subtitle)
            Spacer(modifier = Modifier.height(20.dp))
            AppButton(
                text = item.buttonText,
                style = ButtonStyle.Secondary(),
                enabled = item.status == AccountStatus.Enabled,
                icon = when {
                    // A leading custom content slot is shown only while the status is Working. In
                    // every other case the icon is hidden.
                    item.status == AccountStatus.Working -> IconPlacement.Leading(
                        iconType = ContentState.Custom(content = PreviewLambdaHolder.previewSectionLambda),
                    )
                    else -> IconPlacement.Hidden
                },
                horizontalPadding = 0.dp,
                onClick = { onClick(item.accountType) },
            )
        }
    }
}

/**
 * contentDescription is null, so accessibility services treat the 48dp image as decorative.
 */
@Composable
fun Icon(iconRes: Int) {
    Image(
        painter = androidx.compose.ui.res.painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(48.dp),
    )
}

@Composable
fun AccountTypePicker(
    store: BaseViewStore<AppAccessState, AppState> = koinViewModel(named("onboarding/account-type-picker")),
) {
    // The by-delegate reads the collected State, so every new emission from stateHolder recomposes
    // the screen.
    val state by store.stateHolder.collectAsState()

    AccountTypeContent(
        state = state.accountTypePickerState,
        onBack = { store.dispatch(AccountTypeAction.Back) },
        onRetry = { store.dispatch(AccountTypeAction.Refresh) },
        onAccountTypeClick = { store.dispatch(AccountTypeAction.RecoveryClicked(it)) },
    )
    // LaunchedEffect(Unit) runs once each time this composable enters composition, not on
    // recompositions, so Loading is dispatched again only if the screen leaves and comes back.
    LaunchedEffect(Unit) {
        store.dispatch(AccountTypeAction.Loading)
    }
}

/**
 * It holds no state of its own, and its callbacks default to no-ops, so it can be drawn from a
 * plain AccountTypePickerState without a store.
 */
@Composable
fun AccountTypeContent(
    state: AccountTypePickerState,
    onBack: () -> Unit = {},
    onRetry: () -> Unit = {},
    onAccountTypeClick: (AccountType) -> Unit = {},
) {
    Box(
        modifier = Modifier
            .safeAreaPadding()
            .background(ColorTokens.background)
            .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .verticalScroll(rememberScrollState()),
        ) {
            // ContentBox supplies the modifier for the centred header. ClickButton is pinned to
            // the end of the row and calls onRetry, which the picker maps to
            // AccountTypeAction.Refresh.
            ContentBox(onBack = onBack, elevation = 0.dp) { modifier ->
                HeaderText(
                    modifier = modifier.align(Alignment.Center),
                    text = stringResource(R.string.Restore_Account_Type_Header),
                )
                ClickButton(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onClick = onRetry,
                )
            }

            Spacer(modifier = Modifier.height(36.dp))

            TitleText(
                text = stringResource(R.string.Restore_Account_Type_Title),
                modifier = Modifier.padding(horizontal = 52.dp),
            )
            Spacer(modifier = Modifier.height(32.dp))

            // A spacer follows every card, including the last. An empty list leaves only the
            // header and the title.
            state.accountTypes.forEach { accountType ->
                AccountTypeItem(
                    item = accountType,
                    onClick = onAccountTypeClick,
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Left-aligned body text in the secondary text colour, used for the card subtitle.
 */
@Composable
fun BodyText(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Left,
        style = MaterialTheme.typography.bodyRegular.copy(color = ColorTokens.textSecondary),
    )
}

@Composable
fun SubtitleText(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Left,
        style = MaterialTheme.typography.h3.copy(color = ColorTokens.textPrimary),
    )
}

/**
 * The caller passes the modifier, so ContentBox can position this centred header.
 */
@Composable
fun HeaderText(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.textPrimary),
    )
}
