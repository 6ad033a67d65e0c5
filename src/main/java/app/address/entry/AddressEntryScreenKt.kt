/*
 * Renders an address-entry screen from a view model's state flow and sends user actions back to it
 * as events. AddressEntryScreen collects the state and, only when it is ClaimMode.Loaded, passes
 * the state's fields to the stateless AddressEntryContent. That composable lays out a top bar, a
 * title, the input field, an optional error row and a bottom button. Typing, back and continue
 * each become a WalletEvent.Address2 event sent through viewModel.send, so the view model owns the
 * text and its validity; the screen keeps only scroll and focus state.
 */
package app.address.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.offramp.WalletEvent
import app.offramp.WalletRoutes
import app.ui.compose2.ColorTokens
import app.ui.compose2.LabeledTextField
import app.ui.compose2.TextInputFieldTheme
import app.ui.compose2.errorText
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.HorizontalSpacer
import app.ui.components2.TextButton
import app.ui.components2.VerticalSpacer
import app.ui.modifiers.screenInsetsPadding
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * Text field whose end slot shows a centred valid-mark icon only while isValid is true; otherwise
 * the slot stays empty. The field is always enabled, never flagged as an error, and uses Done as
 * its keyboard action.
 */
@Composable
fun AddressInputField(value: String, isValid: Boolean, placeholder: String,
                      onValueChange: (String) -> Unit) {
    LabeledTextField(
        onValueChange = onValueChange, value = value, placeholder = placeholder,
        theme = TextInputFieldTheme.Style.DarkColors,
        endIcon = {
        if (isValid) {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_input_valid),
                    contentDescription = "Input valid",
                    modifier = Modifier.align(Alignment.Center),
                    tint = ColorTokens.ValidIcon,
                )
            }
        }
    }, isEnabled = true, isError = false, imeAction = ImeAction.Done)
}

/**
 * Draws an inline error row: a 10dp circular indicator dot, then the message text, centred
 * vertically, with a 10dp lead-in and an 8dp gap before the text.
 */
@Composable
fun ScreenHeading(errorMessage: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(10.dp)
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(ColorTokens.ErrorIndicator, CircleShape)
        )
        HorizontalSpacer(8.dp)

        Text(
            text = errorMessage,
            style = MaterialTheme.typography.errorText.copy(color = ColorTokens.ErrorText)
        )
    }
}

/**
 * Resolves its view model from Koin under the AddressEntry route qualifier unless a caller passes
 * one in.
 */
@Composable
fun AddressEntryScreen(
    viewModel: AddressEntryViewModel = koinViewModel(qualifier = WalletRoutes.AddressEntry.qualifier)
) {
    val focusManager = LocalFocusManager.current
    val stateFlow by viewModel.state.collectAsState()
    // Copying the delegated value into a local val lets the when branch smart-cast it to
    // ClaimMode.Loaded, which Kotlin does not allow on a delegated property.
    val state = stateFlow
    // Any state other than Loaded renders nothing for this screen.
    when (state) {
        is ClaimMode.Loaded -> {
            // On back, focus is dropped from the text field before AddressSubmit is sent; continue
            // sends AddressValidate, and each edit sends the new text.
            AddressEntryContent(
                screenTitle = state.screenTitle,
                title = state.title,
                placeholderText = state.placeholderText,
                buttonTitle = state.buttonTitle,
                errorMessage = state.errorMessage,
                isValid = state.isValid,
                hasError = state.hasError,
                prefillAddress = state.prefillAddress,
                onBackClicked = {
                    focusManager.clearFocus(false)
                    viewModel.send(WalletEvent.Address2.AddressSubmit)
                },
                onAddressChange = { viewModel.send(WalletEvent.Address2.OnAddressChange(it)) },
                onContinueClicked = { viewModel.send(WalletEvent.Address2.AddressValidate) }
            )
        }
        else -> {
        }
    }

    // Keyed on Unit, so AddressClear is sent once per entry into composition and not again on
    // recomposition. Effects run after the first composition, so a Loaded state already present is
    // drawn once before the clear is sent.
    LaunchedEffect(key1 = Unit) {
        viewModel.send(WalletEvent.Address2.AddressClear)
    }
}

/**
 * Holds no text of its own: each keystroke leaves only through onAddressChange, and the field
 * shows new text only when the view model emits its next state.
 */
@Composable
fun AddressEntryContent(screenTitle: String,
                      title: String,
                      placeholderText: String,
                      buttonTitle: String,
                      errorMessage: String,
                      isValid: Boolean,
                      hasError: Boolean,
                      prefillAddress: String,
                      onBackClicked: () -> Unit,
                      onAddressChange: (String) -> Unit,
                      onContinueClicked: () -> Unit) {

    Column {
        AppBar(backgroundColor = ColorTokens.AppBarBackground) {
            TopBar(onBackClicked = onBackClicked, title = screenTitle)
        }
        // The box fills the available height so the button can sit at its bottom while the column
        // scrolls from the top.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .screenInsetsPadding()
                .padding(bottom = 24.dp)
        ) {
            Column(modifier = Modifier
                .align(Alignment.TopCenter)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
            ) {
                Text(
                    text = title,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.h2.copy(color = ColorTokens.PrimaryText)
                )
                VerticalSpacer(32.dp)
                AddressInputField(value = placeholderText, isValid = isValid, placeholder = prefillAddress,
                    onValueChange = onAddressChange)
                VerticalSpacer(8.dp)
                // Shadows the parameter. For example, hasError=false with a non-empty message
                // gives null and no error row, while hasError=true shows the message.
                val errorMessage = if (hasError) errorMessage else null
                errorMessage?.let {
                    ScreenHeading(it)
                }
                VerticalSpacer(8.dp)
            }
            // The continue button stays disabled until the state reports the address as valid.
            TextButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = buttonTitle,
                onClick = { onContinueClicked() },
                isEnabled = isValid
            )
        }
    }
}

/**
 * The back button and the title share one Box. The title spans the full width and centres its
 * text, so it stays centred on the bar whatever the button's width.
 */
@Composable
fun TopBar(onBackClicked: () -> Unit, title: String) {
    Box {
        BackButton(onClick = onBackClicked, icon = R.drawable.ic_back)
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.PrimaryText)
        )
    }
}
