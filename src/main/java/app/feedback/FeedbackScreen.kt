/*
 * Builds the shake-to-report feedback screen in Compose. ReportScreen gets a LocalStateViewModel
 * from Koin under the "shake-to-report" qualifier, collects its state flow and hands the values to
 * the stateless ReportContent. ReportContent stacks the app bar, title, subtitle, text field,
 * terms checkbox and button from top to bottom. User actions flow back the other way: each
 * callback dispatches a SupportEvent to the view model, and the state it emits next recomposes the
 * screen.
 */
package app.feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.modifiers.screenInsetsPadding as screenRoot
import app.support.model.ShakeToReportUiState
import app.store.LocalStateViewModel
import app.support2.SupportEvent
import app.ui.components2.AppBar
import components.CircleIconButton as AppIconButton
import app.ui.components2.TextButton
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import theme.AppColors
import app.ui.compose2.Checkbox
import app.ui.design.LabeledTextField
import app.ui.design.TextFieldStyle
import app.ui.design.labelStyle
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun InputField(
    message: String,
    onInputChanged: (String) -> Unit,
) {
    // Height is fixed at 105 dp with at most four lines. The caller owns the text, so each
    // keystroke must come back as a new message before the field shows it.
    LabeledTextField(
        modifier = Modifier.height(105.dp).padding(horizontal = 24.dp),
        text = message,
        multiline = true,
        style = TextFieldStyle.Variant.Multiline,
        onTextChange = onInputChanged,
        maxLines = 4,
    )
}

/**
 * The default argument resolves the view model through Koin during composition, so the qualifier
 * only matters when the caller passes nothing.
 */
@Composable
fun ReportScreen(
    features: LocalStateViewModel<ShakeToReportUiState> = koinViewModel<LocalStateViewModel<ShakeToReportUiState>>(
        qualifier = named("shake-to-report")
    )
) {
    // Each new value on stateFlow triggers recomposition, and ReportContent is rebuilt with the
    // fresh fields.
    val state by features.stateFlow.collectAsState()

    // Names change on the way in: buttonText becomes the button label through hint, termsText
    // labels the checkbox, and isTermsAccepted sets whether it is checked.
    ReportContent(
        title = state.title,
        subtitle = state.subtitle,
        message = state.inputText,
        hint = state.buttonText,
        label = state.termsText,
        enabled = state.isTermsAccepted,
        buttonEnabled = state.isSendEnabled,
        onBack = { features.dispatch(SupportEvent.Back) },
        onCancel = { features.dispatch(SupportEvent.Cancel) },
        onTermsChanged = { features.dispatch(SupportEvent.OnTermsChanged(it)) },
        onInputChanged = { features.dispatch(SupportEvent.OnInputChanged(it)) },
    )

    // Notify the view model once when the screen enters composition.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so recomposition does not re-run it, but ScreenShown is sent again if the
        // screen leaves composition and returns.
        features.dispatch(SupportEvent.ScreenShown)
    }
}

/**
 * Holds no state of its own, so it can be rendered with fixed values and no view model.
 */
@Composable
fun ReportContent(
    title: String,
    subtitle: String,
    message: String,
    hint: String,
    label: String,
    enabled: Boolean,
    buttonEnabled: Boolean,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    onTermsChanged: (Boolean) -> Unit,
    onInputChanged: (String) -> Unit,
) {
    // screenRoot is the aliased screenInsetsPadding modifier, applied before fillMaxSize.
    Column(
        modifier = Modifier.screenRoot().fillMaxSize(),
    ) {
        AppBar(backgroundColor = AppColors.AppBarBackground) {
            TopBar(onBack = onBack)
        }
        spacerHeight(32.dp)
        Title(text = title)
        spacerHeight(16.dp)
        Subtitle(text = subtitle)
        spacerHeight(32.dp)
        InputField(
            message = message,
            onInputChanged = { onInputChanged(it) }
        )
        spacerHeight(16.dp)
        SwitchRow(
            enabled = enabled,
            onToggle = { onTermsChanged(it) },
            label = label,
        )
        spacerHeight(26.dp)
        // isSendEnabled enables the button, and a tap reaches onCancel, which ReportScreen maps to
        // SupportEvent.Cancel.
        TextButton(
            enabled = buttonEnabled,
            text = hint,
            onClick = onCancel
        )
    }
}

/**
 * Centered displayLarge text in the primary colour, with 24 dp on each side.
 */
@Composable
fun Title(
    text: String,
) {
    Text(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        text = text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.displayLarge.copy(color = AppColors.TextPrimary)
    )
}

@Composable
fun SwitchRow(
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    label: String,
) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checked state comes only from enabled. A tap is passed to onToggle, which in
        // ReportScreen dispatches OnTermsChanged.
        Checkbox(checked = enabled, onCheckedChange = { onToggle(it) })
        spacerWidth(8.dp)
        Text(
            text = label,
            style = MaterialTheme.typography.labelStyle().copy(color = AppColors.TextSecondary)
        )
    }
}

/**
 * Same layout as Title, but with the bodyLarge style.
 */
@Composable
fun Subtitle(
    text: String,
) {
    Text(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        text = text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.TextPrimary)
    )
}

@Composable
fun TopBar(
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The close icon sits at the end edge of the full-width box. Tapping it calls onBack,
        // which ReportScreen maps to SupportEvent.Back.
        AppIconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            iconColor = AppColors.TextPrimary,
            backgroundColor = AppColors.ButtonBackground,
            onClick = onBack,
            iconRes = R.drawable.ic_close_white,
        )
    }
}
