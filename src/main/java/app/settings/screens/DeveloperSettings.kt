/*
 * Renders a developer settings screen that reads its values from a view model and turns each
 * button press into a dispatched SettingsAction. DeveloperSettingsScreen collects the state flow,
 * passes apiUrl and p2pCountry down as plain strings, and binds every callback to a dispatch.
 * DeveloperSettingsContent keeps only local text state for the two input fields and reads it when
 * a button is tapped. CustomUrlField writes typed text into a MutableState owned by its caller,
 * and DeveloperSettingsAppBar lays out the close button and title.
 */
package app.settings.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.HorizontalSpacer
import app.ui.components2.TextButton
import app.ui.components2.VerticalSpacer
import design.InputField
import design.InputFieldStyle
import app.settings.screens.DeveloperColors as ThemeColors
import app.settings2.DeveloperState as DeveloperSettingsState
import app.settings2.SettingsAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.store.LocalStateViewModel

@Composable
fun DeveloperSettingsScreen(
	viewModel: LocalStateViewModel<DeveloperSettingsState> = koinViewModel(qualifier = named("home/settings/developer"))
) {
	// Reading value here subscribes the whole function, so each new state emission recomposes the
	// screen with fresh apiUrl and p2pCountry.
	val state = viewModel.stateFlow.collectAsState().value

	// Back dispatches Reset, Clear URL dispatches Start, the test button dispatches Refresh, and
	// Set country dispatches UpdateUrl carrying the typed country.
	DeveloperSettingsContent(
		apiUrl = state.apiUrl,
		defaultCountry = state.p2pCountry,
		onBack = { viewModel.dispatch(SettingsAction.Reset) },
		onClearUrl = { viewModel.dispatch(SettingsAction.Start) },
		onSubmitUrl = { viewModel.dispatch(SettingsAction.ChangeUrl(it)) },
		onTestIdentityCommitment = { viewModel.dispatch(SettingsAction.Refresh) },
		onSetCountry = { country -> viewModel.dispatch(SettingsAction.UpdateUrl(country)) }
	)

	// Notifies the view model once when the screen is first composed.
	LaunchedEffect(Unit) {
		viewModel.dispatch(SettingsAction.Load)
	}
}

@Composable
fun DeveloperSettingsContent(
	apiUrl: String,
	defaultCountry: String,
	onBack: () -> Unit,
	onClearUrl: () -> Unit,
	onSubmitUrl: (String) -> Unit,
	onTestIdentityCommitment: () -> Unit,
	onSetCountry: (String) -> Unit
) {
	// Holds the text typed into CustomUrlField. It starts empty and has no key, so it survives
	// recomposition but is not refilled from apiUrl.
	val countryCode = remember { mutableStateOf("") }
	// Seeded from defaultCountry. Keyed on it, so a later defaultCountry (for example, after Init
	// updates state) resets it.
	var p2pCountry by remember(defaultCountry) { mutableStateOf(defaultCountry) }

	Column(
		modifier = Modifier.fillMaxSize()
	) {
		AppBar(backgroundColor = ThemeColors.appBar) {
			DeveloperSettingsAppBar(onBack = onBack)
		}

		VerticalSpacer(48.dp)
		// Passes the MutableState itself rather than its value, so the child writes into state
		// that this function reads later.
		CustomUrlField(countryCode)
		VerticalSpacer(16.dp)

		Text(
			"Current API URL:\n$apiUrl",
			Modifier.fillMaxWidth().padding(horizontal = 24.dp),
			style = MaterialTheme.typography.body2.copy(color = ThemeColors.content)
		)

		VerticalSpacer(24.dp)

		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceEvenly
		) {
			HorizontalSpacer(24.dp)

			// countryCode.value is read when the button is tapped, so the latest typed text is
			// sent. If nothing was typed, an empty string goes to onSubmitUrl.
			TextButton(modifier = Modifier.weight(1f), text = "Set URL", horizontalPadding = 8.dp) {
				onSubmitUrl(countryCode.value)
			}

			TextButton(
				modifier = Modifier.weight(1f),
				text = "Clear URL",
				horizontalPadding = 8.dp,
				onClick = onClearUrl
			)

			HorizontalSpacer(24.dp)
		}

		VerticalSpacer(24.dp)

		Text(
			"Semaphore tests:",
			Modifier.fillMaxWidth().padding(horizontal = 24.dp),
			style = MaterialTheme.typography.body2.copy(color = ThemeColors.content)
		)

		VerticalSpacer(24.dp)

		TextButton(
			text = "Test identity commitment",
			horizontalPadding = 24.dp,
			onClick = onTestIdentityCommitment
		)

		VerticalSpacer(24.dp)

		// testing default country
		InputField(
			modifier = Modifier.padding(horizontal = 24.dp),
			hint = "Input P2P Virtual country",
			initial = defaultCountry,
			style = InputFieldStyle.Default,
			onValueChange = {
				p2pCountry = it
			},
			maxLines = 1
		)

		VerticalSpacer(12.dp)

		// Shows defaultCountry from the view model, not the local p2pCountry, so the label changes
		// only after a dispatched action updates state.
		Text(
			"Current P2P hardcoded country: $defaultCountry",
			Modifier.fillMaxWidth().padding(horizontal = 24.dp),
			style = MaterialTheme.typography.body2.copy(color = ThemeColors.content)
		)

		VerticalSpacer(24.dp)

		// Sends the last typed value, or the current defaultCountry if nothing was
		// typed.
		TextButton(text = "Set country", horizontalPadding = 24.dp) {
			onSetCountry(p2pCountry)
		}

		HorizontalSpacer(24.dp)
	}
}


@Composable
fun CustomUrlField(state: MutableState<String>) {

	// No initial value is given, so this field opens blank even when state already holds an
	// apiUrl.
	InputField(
		modifier = Modifier.padding(horizontal = 24.dp),
		hint = "Input custom url",
		autoFocus = true,
		style = InputFieldStyle.Default,
		onValueChange = {
			state.value = it
		},
		maxLines = 1
	)
}


@Composable
fun DeveloperSettingsAppBar(onBack: () -> Unit) {
	// Box stacks its children. The back button sits at the start edge while the title is centred
	// across the full width, independent of the button's size.
	Box(modifier = Modifier.fillMaxWidth()) {
		BackButton(
			Modifier.align(Alignment.CenterStart),
			ThemeColors.content,
			ThemeColors.iconButton,
			onBack,
			iconRes = R.drawable.ic_close_white
		)
		Text(
			"Developer settings",
			Modifier.align(Alignment.Center),
			style = MaterialTheme.typography.h3.copy(color = ThemeColors.content)
		)
	}
}
