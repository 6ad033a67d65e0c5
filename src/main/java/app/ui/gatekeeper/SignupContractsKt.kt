/*
 * Renders the signup consent screen as a full-screen box, with a logo header at the top. Aligned
 * to the bottom are a contracts checkbox and a continue button. The checkbox state lives only
 * inside the private section, so the button enables only after the user ticks the box. Link taps
 * and the continue click go straight to the caller's lambdas.
 */
package app.ui.gatekeeper

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.consent2.SignupCheckboxScreen
import app.contract.SignupContracts
import app.ui.components2.ButtonStyle as ButtonType
import app.ui.components2.IconColors
import app.ui.components2.TextButton
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.gate.LogoHeader
import com.lanbetor.R

@Composable
private fun ConsentContinueSection(
    modifier: Modifier = Modifier,
    signupContracts: SignupContracts,
    onLinkClick: (String) -> Unit = {},
    onContinue: () -> Unit = {},
) {
    // Starts unchecked; remember keeps it across recompositions but not across activity
    // recreation, so it resets then.
    val isChecked = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SignupCheckboxScreen.SignupCheckbox(
            modifier = Modifier.padding(horizontal = 24.dp),
            contracts = signupContracts,
            checked = isChecked.value,
            onCheckedChange = { checked -> isChecked.value = checked },
            onLinkClick = { onLinkClick(it) },
        )

        spacerWidth(24.dp)

        // The continue button is only enabled once the contracts are accepted
        TextButton(
            text = stringResource(id = R.string.Gatekeeper_Consent_Needed_Button_Continue),
            type = ButtonType.Primary(),
            enabled = isChecked.value,
            onClick = onContinue,
        )

        spacerWidth(34.dp)
    }
}

@Composable
internal fun ConsentHeaderSection(
    signupContracts: SignupContracts,
    onLinkClick: (String) -> Unit = {},
    onContinue: () -> Unit = {},
) {
    // The background comes before systemBarsPadding, so the color fills behind the system bars
    // while the content is inset from them.
    Box(
        modifier =
            (
                Modifier
                    .background(ColorTokens.Background)
                    .fillMaxSize()
            ).systemBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        LogoHeader(
            modifier = Modifier,
            iconColors = IconColors.Preset.primary,
            title = stringResource(R.string.Gatekeeper_Consent_Needed_Headline),
            subtitle = stringResource(R.string.Gatekeeper_Consent_Needed_Subtext),
        )

        // This is drawn after the header in the same Box, so it is layered above it, and bottom
        // alignment pins it to the lower edge.
        ConsentContinueSection(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            signupContracts = signupContracts,
            onLinkClick = onLinkClick,
            onContinue = onContinue,
        )
    }
}
