/*
 * Renders the withdraw phone-number form. PhoneNumberRoute reads the mapped view state from
 * PhoneNumberViewModel and passes its fields to the stateless PhoneNumberContent. Each user
 * callback becomes a WalletEvent dispatched back to the view model. PhoneNumberContent stacks a
 * back-button app bar over a scrolling, centered column that holds the header, the phone input,
 * optional error text, the name field and the submit button.
 */
package phone.number

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.collectViewState
import app.country.Country
import app.insets.navigationBarsInset
import app.insets.statusBarsInset
import app.offramp.WalletEvent
import app.onboarding.phone.isError
import app.offramp.WithdrawState
import app.profile.model.SyncState
import app.state7.overridable
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.Button
import app.ui.components2.spacerHeight
import app.ui.compose2.ColorTokens
import app.ui.compose2.InputField
import app.ui.compose2.PhoneNumberInput
import app.ui.compose2.ColorTokens as ThemeColors
import app.ui.compose2.captionSmall
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * Emits two centered Texts with a 16 dp gap straight into the caller's layout, so the calling
 * column decides how they stack.
 */
@Composable
fun showHeader(title: String, subtitle: String) {
	Text(
		text = title,
		style = MaterialTheme.typography.h1.copy(
			color = ColorTokens.textPrimary,
		),
		textAlign = TextAlign.Center,
	)
	spacerHeight(16.dp)

	Text(
		text = subtitle,
		style = MaterialTheme.typography.body1.copy(
			color = ColorTokens.textSecondary,
		),
		textAlign = TextAlign.Center,
	)
}

/**
 * The view model is resolved from Koin using the DorbeFen phone-number qualifier, so this route
 * gets the instance registered under that key.
 */
@Composable
fun PhoneNumberRoute(
	viewModel: PhoneNumberViewModel = koinViewModel(
		qualifier = WithdrawState.Navigation.DorbeFen.PhoneNumber.qualifier
	)
) {
	val viewState = viewModel.viewState.collectViewState()

	// All fields are unpacked from the same current view-state snapshot before they are passed
	// down.
	val headerTitle = viewState.value.headerTitle
	val headerSubtitle = viewState.value.headerSubtitle
	val phoneNumber = viewState.value.phoneNumber
	val name = viewState.value.name
	val isButtonEnabled = viewState.value.isButtonEnabled
	val buttonTitle = viewState.value.buttonTitle

	// Every callback only dispatches a WalletEvent, so the content composable decides nothing
	// about what back, the button or the country picker do.
	PhoneNumberContent(
		onBackClicked = { viewModel.dispatch(WalletEvent.Retry) },
		title = headerTitle,
		subtitle = headerSubtitle,
		buttonTitle = buttonTitle,
		isButtonEnabled = isButtonEnabled,
		onButtonClick = { viewModel.dispatch(WalletEvent.InputChange.PhoneNumberClear) },
		phoneNumberValidity = phoneNumber.phoneNumberValidity,
		phoneNumberErrorMessage = phoneNumber.errorMessage,
		country = phoneNumber.country,
		onCountryPickerClicked = {
			viewModel.dispatch(WalletEvent.InputChange.UsernameClear)
		},
		phoneNumberInput = phoneNumber.phoneNumberWithoutDialCode,
		nameInput = name,
		onPhoneNumberChanged = {
			viewModel.dispatch(WalletEvent.InputChange.OnPhoneNumberChange(it))
		},
		onNameChanged = {
			viewModel.dispatch(WalletEvent.InputChange.OnUsernameChange(it))
		}
	)

	// Keyed on Unit, this effect runs once when the route enters composition and not on later
	// recompositions, so WalletEvent.Success is dispatched a single time per entry.
	LaunchedEffect(Unit) {
		viewModel.dispatch(WalletEvent.Success)
	}
}

@Composable
fun PhoneNumberContent(
	onBackClicked: () -> Unit,
	title: String,
	subtitle: String,
	buttonTitle: String,
	isButtonEnabled: Boolean,
	onButtonClick: () -> Unit,
	phoneNumberValidity: SyncState,
	phoneNumberErrorMessage: String,
	country: Country?,
	onCountryPickerClicked: () -> Unit,
	phoneNumberInput: String,
	nameInput: String,
	onPhoneNumberChanged: (phoneNumberInput: String) -> Unit,
	onNameChanged: (name: String) -> Unit,
) {
	// Captured so the back handler can clear focus from the text fields before it calls
	// onBackClicked.
	val focusManager = LocalFocusManager.current

	Column(
		modifier = Modifier
			.navigationBarsInset()
			.statusBarsInset()
			.background(ColorTokens.background),
	) {
		AppBar(
			backgroundColor = ColorTokens.background,
		) {
			BackButton(
				onButtonClick = {
					focusManager.clearFocus()
					onBackClicked()
				},
			)
		}
		// Fills the remaining space and scrolls vertically, so the form stays reachable when it is
		// taller than the screen. The 24 dp side padding applies to everything inside.
		Column(
			modifier = Modifier
				.fillMaxSize()
				.navigationBarsInset()
				.verticalScroll(rememberScrollState())
				.padding(
					horizontal = 24.dp,
				),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			spacerHeight(20.dp)
			showHeader(title, subtitle)
			spacerHeight(32.dp)
			// The filter list holds two regex patterns: one matches any character other than a
			// digit or plus, and one matches a leading zero. They are passed with a maxLength of
			// 9. The error flag uses the same isError check as the caption below.
			PhoneNumberInput(
				isPhoneNumberError = phoneNumberValidity.isError(),
				country?.name,
				country?.dialCode,
				onCountryPickerClicked = onCountryPickerClicked,
				onPhoneNumberChanged = onPhoneNumberChanged,
				phoneNumberInput = overridable(phoneNumberInput),
				placeholder = stringResource(R.string.Wallet_Withdraw_Phone_Number_Input_Hint_Mpesa),
				phoneNumberFilters = listOf(
					"[^0-9+]",
					"^0",
				),
				maxLength = 9,
			)

			// The caption appears only while validity reports an error, and it shows the shared
			// message from the view state.
			if (phoneNumberValidity.isError()) {
				spacerHeight(8.dp)
				Text(
					text = phoneNumberErrorMessage,
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = 8.dp),
					style = MaterialTheme.typography.captionSmall.copy(
						color = ColorTokens.error,
					),
				)
			}

			// Name input
			spacerHeight(16.dp)
			InputField(
				onTextChange = onNameChanged,
				text = nameInput,
				hint = stringResource(R.string.Wallet_Withdraw_Phone_Number_Name_Hint_Mpesa),
				backgroundColor = ThemeColors.Surface,
				imeAction = ImeAction.Done,
			)
			spacerHeight(32.dp)
			// The enabled flag comes straight from the mapper's rule, so no check is repeated
			// here.
			Button(
				modifier = Modifier.padding(bottom = 12.dp),
				onButtonClick = onButtonClick,
				text = buttonTitle,
				enabled = isButtonEnabled,
				type = 0,
			)
			spacerHeight(24.dp)
		}
	}

}
