/*
 * Builds the amount-entry screen of a deposit flow from a view model that exposes state and takes
 * actions through dispatch. AmountSelector collects the state, turns user events into dispatched
 * actions and hands both to AmountSelectorContent. AmountSelectorContent chooses between the
 * keypad view and a currency-unavailable view on the available flag, and fills the keypad's
 * header, footer and info slots. The smaller composables only lay out text, icons and tap targets
 * from their arguments and keep no state of their own, so each recomposition redraws them from the
 * latest collected state.
 */
package app.checkout

import androidx.compose.foundation.layout.navigationBarsPadding
import action.AmountSelectorAction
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanbetor.R
import app.ui.components2.AmountPicker
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.CountryFlag
import app.ui.components2.PrimaryButton
import app.ui.components2.rippleClickable
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import java.util.Locale
import keyboard.KeyboardKey
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import theme.AppTypography
import app.ui.compose2.ColorTokens
import theme.bodyEmphasis
import app.ui.theme.bodyRegular
import theme.captionRegular
import app.ui.compose2.labelRegular
import app.ui.modifiers.applyIf
import util.applyIfElse
import viewmodel.AmountSelectorViewModel
import app.store.state

/**
 * Entry point that takes its view model from Koin under the named qualifier, so another qualifier
 * or a test can pass a different store.
 */
@Composable
fun AmountSelector(store: AmountSelectorViewModel = koinViewModel(qualifier = named("deposit/amount-selector"))) {

    // collectAsState subscribes to the store's state flow and recomposes this function on every
    // new value, so each read below sees the latest snapshot.
    val state = store.state.collectAsState().value

    // Each lambda dispatches one fixed action, or for keys the tapped KeyboardKey wrapped in an
    // action, and leaves all state changes to the store.
    val onBrariBexOpened = { store.dispatch(AmountSelectorAction.BrariBexOpened) }
    val onBackClicked = { store.dispatch(AmountSelectorAction.CloseClicked) }
    val onChoiceClicked: (KeyboardKey) -> Unit = { store.dispatch(AmountSelectorAction.KeyboardKeyClicked(it)) }
    val onHelpClicked = { store.dispatch(AmountSelectorAction.ConfirmClicked) }
    val onDoneClicked = { store.dispatch(AmountSelectorAction.HelpClicked) }

    // Arguments are passed by position, so their order must match the parameter list of
    // AmountSelectorContent exactly; adding or moving a parameter there shifts every later
    // argument.
    AmountSelectorContent(
        state.available,
        state.isLoading,
        state.isButtonEnabled,
        state.title,
        state.amount,
        onBrariBexOpened,
        onBackClicked,
        onChoiceClicked,
        state.subAmountLabel,
        state.selectedCountry,
        state.selectedCurrency,
        state.buttonLabel,
        state.showWarning,
        state.exchangeRate.orEmpty(),
        state.isDorbeFenFlow,
        state.isBelowMinimumAmount,
        state.needHelpLabel,
        state.amountSubtitle.orEmpty(),
        state.betterCommissionRateLabel,
        state.dorbeFenAmountWarningLabel,
        onHelpClicked,
        onDoneClicked
    )

    // The Unit key makes this run once when the screen enters composition and not on later
    // recompositions, so ScreenOpened carries the isLoading value from the first composition only.
    LaunchedEffect(Unit) {
        store.dispatch(AmountSelectorAction.ScreenOpened(state.isLoading))
    }
}

/**
 * Stateless layout for the screen: every value and callback comes in as a parameter, which lets it
 * be previewed or tested without a store.
 */
@Composable
fun AmountSelectorContent(
    available: Boolean,
    isLoading: Boolean,
    isButtonEnabled: Boolean,
    title: String,
    amount: String,
    onBackClicked: () -> Unit = {},
    onDoneClicked: () -> Unit = {},
    onChoiceClicked: (KeyboardKey) -> Unit,
    subAmountLabel: String?,
    selectedCountry: String,
    selectedCurrency: String,
    buttonLabel: String,
    showWarning: Boolean,
    exchangeRate: String,
    isDorbeFenFlow: Boolean,
    isBelowMinimumAmount: Boolean,
    needHelpLabel: String?,
    amountSubtitle: String,
    betterCommissionRateLabel: String?,
    dorbeFenAmountWarningLabel: String?,
    onHelpClicked: () -> Unit,
    onBrariBexOpened: () -> Unit
) {
    // The system back gesture goes through the same callback as the app bar back button.
    BackHandler { onBackClicked() }
    Column(modifier = Modifier.fillMaxSize()) {
        AppBar(backgroundColor = ColorTokens.AppBarBackground) {
            // The amount is passed as the bar's subtitle, and available and isLoading decide
            // whether its trailing button is shown.
            AmountPickerBar(title, amount, onBackClicked, onDoneClicked, available, isLoading)
        }
        // When unavailable, the keypad is replaced entirely by the unavailable message, so no key
        // input is taken.
        if (available) {
            AmountPicker(
                selectedCountry,
                exchangeRate,
                subAmountLabel = subAmountLabel,
                isButtonEnabled = isButtonEnabled,
                isDorbeFenFlow = isDorbeFenFlow,
                isBelowMinimumAmount = isBelowMinimumAmount,
                showKeyboard = true,
                onButtonClicked = onHelpClicked,
                onKeyClicked = onChoiceClicked,
                header = {
                    if (needHelpLabel != null) {
                        InfoNote(needHelpLabel)
                    }
                },
                footer = {
                    if (dorbeFenAmountWarningLabel != null) {
                        // The hint is given the negation of isButtonEnabled, so it stays visible
                        // only while the button is disabled and is otherwise faded out while
                        // keeping its space.
                        HintText(dorbeFenAmountWarningLabel, !isButtonEnabled)
                    }
                    if (showWarning) {
                        // The currency and the button label fill the two text parts of the help
                        // row, and tapping its tagged part calls onBrariBexOpened.
                        SupportHelpText(selectedCurrency, buttonLabel, onBrariBexOpened)
                    }
                },
                info = {
                    if (!isLoading) {
                        // A commission label is shown as a warning, otherwise the subtitle as a hint
                        val isWarning = betterCommissionRateLabel != null
                        // Example: a commission label of "Lower fee" shows it with the warning
                        // colours and icon; with no label the non-null subtitle is shown with the
                        // info colours and idea icon.
                        InfoMessage(
                            betterCommissionRateLabel ?: amountSubtitle,
                            if (isWarning) ColorTokens.WarningBackground else ColorTokens.InfoBackground,
                            if (isWarning) ColorTokens.WarningText else ColorTokens.TextAccent,
                            if (isWarning) ColorTokens.WarningIcon else ColorTokens.TextAccent,
                            if (isWarning) R.drawable.ic_warning_small else R.drawable.ic_idea
                        )
                    }
                }
            )
        } else {
            // Receives the country string as its title text, so an empty country shows an empty
            // circle.
            CurrencyUnavailableMessage(
                selectedCountry,
                selectedCurrency,
                onDoneClicked,
                onBrariBexOpened
            )
        }
    }
}

/**
 * Renders two texts as one annotated string so the second can be tapped on its own while both wrap
 * together as a single paragraph.
 */
@Composable
fun SupportHelpText(minimumAmountText: String, needHelpText: String, onHelpClicked: () -> Unit) {
    val annotatedText = buildAnnotatedString {
        withStyle(MaterialTheme.typography.bodyRegular.copy(color = ColorTokens.TextAccent).toSpanStyle()) {
            append(minimumAmountText)
        }
        append(" ")
        // The tag opened here covers only the text appended before pop, which defines the tappable
        // range.
        pushStringAnnotation(tag = "AMOUNT_SELECTION_HELP", annotation = "Support chat")
        withStyle(MaterialTheme.typography.bodyEmphasis.copy(color = ColorTokens.TextAccent).toSpanStyle()) {
            append(needHelpText)
        }
        pop()
    }
    Row(
        modifier = Modifier
            .background(ColorTokens.InfoBackground, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_chat_smile),
            contentDescription = "Support chat icon"
        )
        spacerWidth(4f)
        // getStringAnnotations with the same start and end returns annotations covering that
        // character, so taps on the first text or the space do nothing.
        ClickableText(
            text = annotatedText,
            onClick = { offset ->
                // Only the annotated help part reacts to taps
                if (annotatedText.getStringAnnotations("AMOUNT_SELECTION_HELP", offset, offset).firstOrNull() != null) {
                    onHelpClicked()
                }
            }
        )
    }
}

/**
 * Full-height fallback shown when the selected currency can't be used, with a support row and a
 * bottom button.
 */
@Composable
fun CurrencyUnavailableMessage(
    text: String,
    currency: String,
    onHelpClicked: () -> Unit,
    onRetry: () -> Unit,
) {
    // SpaceBetween pushes the button to the bottom while the scroll keeps all content reachable on
    // short screens; navigationBarsPadding keeps the button above the system bar.
    Column(
        modifier = (
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
        ).navigationBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        spacerHeight(8f)

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The text argument goes to the flag badge, not to a text field.
            ScreenTitle(text)

            spacerHeight(48f)

            Text(
                text = stringResource(R.string.Deposit_Currency_Not_Available_Title, currency),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.TextPrimary)
            )

            spacerHeight(16f)

            Text(
                text = stringResource(R.string.Deposit_Currency_Not_Available_Subtitle),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = ColorTokens.TextSecondary)
            )

            spacerHeight(24f)

            // Background, then clip, then the clickable, so the ripple stays inside the rounded
            // corners, and padding comes after so the whole padded row is the tap target.
            Row(
                modifier = Modifier
                    .background(ColorTokens.InfoBackground, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .rippleClickable(onClick = { onRetry() })
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_chat_smile),
                    contentDescription = "Support chat icon",
                    modifier = Modifier.size(20.dp)
                )
                spacerWidth(8f)
                Text(
                    text = stringResource(R.string.Deposit_Currency_Not_Supported_Support_Label),
                    style = MaterialTheme.typography.labelRegular.copy(color = ColorTokens.TextAccent)
                )
            }

            spacerHeight(16f)
        }

        // The bottom button calls onHelpClicked while the row above calls onRetry.
        PrimaryButton(
            modifier = Modifier.padding(bottom = 12.dp),
            text = stringResource(R.string.Deposit_Currency_Not_Available_Button_Label),
            onClick = onHelpClicked
        )
    }
}

/**
 * Shows an icon and a line of text on a tinted rounded background.
 */
@Composable
fun InfoMessage(
    text: String?,
    background: Color,
    textColor: Color,
    tint: Color,
    icon: Int
) {
    // The spacer is emitted into the caller's layout before the row, so it adds a gap above the
    // message in whatever slot this is placed.
    spacerHeight(8f)
    // A null text hides the row with zero alpha instead of removing it, so the slot keeps its
    // height and the layout below doesn't jump.
    Row(
        modifier = Modifier
            .applyIfElse(
                text == null,
                { alpha(0f) },
                { this.background(background, RoundedCornerShape(8.dp)) }
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "Info icon",
            modifier = Modifier
                .size(16.dp),
            colorFilter = ColorFilter.tint(tint)
        )

        spacerWidth(8f)

        // Falls back to an empty string because Text takes a non-null value; the row is already
        // invisible in that case.
        Text(
            text = text ?: "",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyRegular.copy(color = textColor)
        )
    }
}

/**
 * Caption that fades to zero alpha when not enabled but still takes its place in the layout.
 */
@Composable
fun HintText(text: String, enabled: Boolean) {
    Text(
        text = text,
        modifier = Modifier.applyIf(!enabled) { alpha(0f) },
        style = AppTypography.captionRegular.copy(color = ColorTokens.TextHint)
    )
}

/**
 * App bar content with a back button at the start, a centered title and an optional trailing
 * button.
 */
@Composable
fun AmountPickerBar(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    enabled: Boolean,
    checked: Boolean,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        BackButton(
            color = ColorTokens.TextPrimary,
            backgroundColor = ColorTokens.ButtonBackground,
            onClick = onClick
        )
        // The 64dp horizontal padding keeps the centered title clear of the back button and the
        // trailing button on both sides.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 64.dp)
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3.copy(color = ColorTokens.TextPrimary)
        )
        // Shown only when all three hold: a non-empty subtitle, enabled true and checked false;
        // for example an empty amount hides it even when enabled.
        if (subtitle.isNotEmpty() && enabled && !checked) {
            // Padding comes before background and size, so the 36dp circle is inset 24dp from the
            // bar's end edge.
            IconButton(
                onClick = onLongClick,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(start = 24.dp, end = 24.dp)
                    .background(ColorTokens.ButtonBackground, CircleShape)
                    .size(36.dp)
            ) {
                Text(text = subtitle)
            }
        }
    }
}

/**
 * Full-width note box holding one emphasised text.
 */
@Composable
fun InfoNote(text: String) {
    // Padding is applied before fillMaxWidth, so the box fills the width while the text sits 12dp
    // inside the background on each side.
    Box(
        modifier = (
            Modifier
                .background(ColorTokens.NoteBackground, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ).fillMaxWidth()
    ) {
        Text(
            text = text,
            style = AppTypography.bodyEmphasis.copy(color = ColorTokens.TextSecondary)
        )
    }
}

/**
 * Circular 100dp badge that holds a flag for the given code, or stays empty when the code is
 * empty.
 */
@Composable
fun ScreenTitle(title: String) {
    Box(
        modifier = Modifier
            .background(ColorTokens.ButtonBackground, CircleShape)
            .size(100.dp),
        contentAlignment = Alignment.Center
    ) {
        if (title.isNotEmpty()) {
            // Uppercasing with Locale.ROOT gives the same result on every device locale, so a
            // lower-case code such as "tr" still becomes "TR".
            CountryFlag(title.uppercase(Locale.ROOT), 50.sp)
        }
    }
}
