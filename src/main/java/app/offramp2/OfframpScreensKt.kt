/*
 * Draws the offramp amount-entry screen in Compose from a view-model state and turns user actions
 * into WalletEvent dispatches. OfframpRoute collects the state, passes its fields into
 * OfframpScaffold and maps each callback to one event. It also sends a Focus event once on first
 * composition. OfframpScaffold installs a system-back handler and draws the app bar. It then shows
 * either the keypad amount picker or a country-unavailable screen, depending on
 * isWithdrawInProgress. The remaining composables are small styled pieces used by those two
 * branches.
 */
package app.offramp2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import keypad.AmountChoice
import app.offramp.WithdrawState
import app.offramp.WalletEvent
import app.offramp.state.OfframpAmountPickerViewState
import app.offramp.state.OfframpAmountPickerViewState.BottomInfo
import app.state.collectAsViewState
import app.store.LocalStateViewModel
import app.ui.components2.AmountPicker
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.Button
import app.ui.components2.CountryFlag
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.ui.components2.clickableWithRipple
import app.ui.compose2.AppTypography
import app.ui.compose2.ColorTokens
import app.ui.compose2.labelStyle
import app.ui.compose2.linkStyle
import app.ui.insets.insetsPadding
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * The view model is resolved from Koin by the amount-picker step's qualifier, so it is the
 * instance bound to that step unless a caller passes another one.
 */
@Composable
fun OfframpRoute(
    viewModel: LocalStateViewModel<OfframpAmountPickerViewState> =
        koinViewModel(qualifier = WithdrawState.WithdrawStep.OfframpStep.OfframpAmountPickerStep.qualifier),
) {
    val state by viewModel.stateFlow.collectAsViewState()

    // The arguments are wired as follows. amountSubtitle gets state.isDecimalAmountEnabled and
    // isBelowMinimumAmount gets state.amountSubtitle. Tracing the callbacks through
    // OfframpScaffold: the system back key and the app bar back button send Retry. The flag button
    // and the unavailable screen's bottom button send Update.Reset. The picker button sends Back.
    OfframpScaffold(
        isWithdrawInProgress = state.isWithdrawInProgress,
        isLoading = state.isLoading,
        selectedCountry = state.selectedCountry,
        selectedCurrency = state.selectedCurrency,
        buttonLabel = state.buttonLabel,
        amount = state.amount,
        amountSubtitle = state.isDecimalAmountEnabled,
        isButtonEnabled = state.isButtonEnabled,
        isBelowMinimumAmount = state.amountSubtitle,
        bottomInfo = state.bottomInfo,
        onAmountChanged = { viewModel.dispatch(WalletEvent.Input.NewInputEntered(it)) },
        onBack = { viewModel.dispatch(WalletEvent.Retry) },
        onRetry = { viewModel.dispatch(WalletEvent.Update.Reset) },
        onReset = { viewModel.dispatch(WalletEvent.Back) },
        onDismiss = { viewModel.dispatch(WalletEvent.Navigation.Dismiss) }
    )

    // Keyed on a constant, so Focus is dispatched once when the route enters composition.
    // Recomposition does not send it again; it is sent again only if the route leaves and
    // re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(WalletEvent.Input.Focus)
    }
}

/**
 * Takes all data as parameters and sends every action out through a callback, so it can be shown
 * without a view model. Each callback defaults to one of the no-op objects.
 */
@Composable
fun OfframpScaffold(
    isWithdrawInProgress: Boolean,
    isLoading: Boolean,
    selectedCountry: String,
    selectedCurrency: String,
    buttonLabel: String,
    amount: String,
    amountSubtitle: Boolean,
    isButtonEnabled: Boolean,
    isBelowMinimumAmount: String,
    bottomInfo: BottomInfo,
    onAmountChanged: (AmountChoice) -> Unit = IgnoreInputAction,
    onBack: () -> Unit = NoOpActionOne,
    onRetry: () -> Unit = NoOpActionTwo,
    onReset: () -> Unit = NoOpActionThree,
    onDismiss: () -> Unit = NoOpActionFour,
) {
    // While this is composed, system back is intercepted and routed to onBack instead of popping
    // the screen directly.
    BackHandler(onBack = { onBack() })

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        AppBar(
            backgroundColor = ColorTokens.appBarBackground,
        ) {
            // onRetry doubles as the flag click, so the flag and the unavailable screen's bottom
            // button trigger the same action.
            OfframpAppBarContent(
                isWithdrawInProgress = isWithdrawInProgress,
                onBack = onBack,
                selectedCountry = selectedCountry,
                onCountryClick = onRetry,
            )
        }

        // One flag chooses the whole body: true shows the keypad picker and false shows the
        // country-unavailable screen. It also gates the flag button in the app bar.
        if (isWithdrawInProgress) {
            AmountPicker(
                buttonLabel = buttonLabel,
                amount = amount,
                selectedCurrency = selectedCurrency,
                isLoading = isLoading,
                amountSubtitle = amountSubtitle,
                isButtonEnabled = isButtonEnabled,
                showKeypad = true,
                onButtonClick = onReset,
                onAmountChanged = onAmountChanged,
                topContent = { AmountInfoChip(text = isBelowMinimumAmount) },
            ) {
                // The footer is picked by type. ExchangeRate shows its annotated text,
                // NoBottomInfo shows the localized "getting quote" label, and MinAmount shows the
                // centred limit text. Any other value renders nothing.
                when (bottomInfo) {
                    is BottomInfo.ExchangeRate -> InfoBanner(text = bottomInfo.text)
                    BottomInfo.NoBottomInfo -> GettingQuoteLabel()
                    is BottomInfo.MinAmount -> AmountLimitText(amountLimitText = bottomInfo.minAmountText)
                    else -> {}
                }
            }
        } else {
            // In this branch selectedCountry becomes the flag code in the header, and amount is
            // inserted into the title string as countryName.
            CountryUnavailableContent(
                title = selectedCountry,
                countryName = amount,
                onSupportClick = onRetry,
                onDismiss = onDismiss,
            )
        }
    }
}

/**
 * Overlays the flag button on the back button inside one full-width Box.
 */
@Composable
fun OfframpAppBarContent(
    isWithdrawInProgress: Boolean,
    onBack: () -> Unit,
    selectedCountry: String,
    onCountryClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        BackButton(
            color = ColorTokens.textPrimary,
            backgroundColor = ColorTokens.iconBackground,
            onBack = onBack,
        )

        // The flag appears only when a country code is set and a withdraw is in progress. With an
        // empty code, CountryFlag is never called.
        if (selectedCountry.isNotEmpty() && isWithdrawInProgress) {
            // CenterEnd puts this button at the right edge, while the back button keeps the Box's
            // default top-start position.
            IconButton(
                onClick = onCountryClick,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(start = 24.dp, end = 24.dp)
                    .background(ColorTokens.iconBackground, CircleShape)
                    .size(36.dp),
            ) {
                // The code is uppercased before lookup, so "ke" is passed as "KE".
                CountryFlag(selectedCountry.uppercase(), 24.dp)
            }
        }
    }
}

@Composable
fun AmountInfoChip(text: String) {
    Box(
        modifier = Modifier
            .background(ColorTokens.chipBackground, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Text(
            text = text,
            style = AppTypography.labelStyle.copy(
                color = ColorTokens.chipText,
            ),
        )
    }
}

/**
 * Takes an AnnotatedString, so span styles carried by the ExchangeRate text are kept when it is
 * drawn.
 */
@Composable
fun InfoBanner(text: AnnotatedString) {
    Text(
        text = text,
        style = AppTypography.labelStyle.copy(
            color = ColorTokens.textSecondary,
        ),
    )
}

@Composable
fun GettingQuoteLabel() {
    Text(
        text = stringResource(R.string.Offramp_Amount_Getting_Quote_Label),
        style = MaterialTheme.typography.labelStyle.copy(
            color = ColorTokens.textSecondary,
        ),
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
fun AmountLimitText(amountLimitText: String) {
    Text(
        text = amountLimitText,
        style = MaterialTheme.typography.labelStyle.copy(
            color = ColorTokens.limitText,
        ),
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
fun CountryUnavailableContent(
    title: String,
    countryName: String,
    onSupportClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The column scrolls so the content stays reachable when it is taller than the screen.
    // SpaceBetween spreads three children: the 8dp spacer, the centred block and the button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .insetsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        VerticalSpacer(8.dp)

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // title is treated as a country code, and SectionHeader draws its flag.
            SectionHeader(title = title)

            VerticalSpacer(48.dp)

            // countryName is the format argument substituted into the localized title.
            Text(
                text = stringResource(R.string.Offramp_Country_Unavailable_Title, countryName),
                style = MaterialTheme.typography.h1.copy(
                    color = ColorTokens.textPrimary,
                ),
                textAlign = TextAlign.Center,
            )

            VerticalSpacer(16.dp)

            Text(
                text = stringResource(R.string.Offramp_Country_Unavailable_Subtitle),
                style = MaterialTheme.typography.body1.copy(
                    color = ColorTokens.subtitleText,
                ),
                textAlign = TextAlign.Center,
            )

            VerticalSpacer(24.dp)

            // Support row
            Row(
                modifier = Modifier
                    .background(ColorTokens.supportRowBackground, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .clickableWithRipple(onClick = { onDismiss() })
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_chat_smile),
                    contentDescription = "Support chat icon",
                    modifier = Modifier.size(20.dp),
                )

                HorizontalSpacer(8.dp)

                Text(
                    text = stringResource(R.string.Offramp_Country_Unavailable_Support_Label),
                    style = MaterialTheme.typography.linkStyle.copy(
                        color = ColorTokens.supportLabel,
                    ),
                )
            }

            VerticalSpacer(16.dp)
        }

        // This button calls onSupportClick, which OfframpScaffold wires to onRetry and
        // OfframpRoute turns into WalletEvent.Update.Reset.
        Button(
            modifier = Modifier.padding(bottom = 12.dp),
            text = stringResource(R.string.Offramp_Country_Unavailable_Button_Label),
            variant = 0,
            onClick = onSupportClick,
        )
    }
}

/**
 * Draws a 100dp circle with a 50dp flag in the middle. An empty title leaves the circle blank.
 */
@Composable
fun SectionHeader(title: String) {
    Box(
        modifier = Modifier
            .background(ColorTokens.iconBackground, CircleShape)
            .size(100.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (title.isNotEmpty()) {
            CountryFlag(title.uppercase(), 50.dp)
        }
    }
}
