/*
 * Draws the orb privacy consent step from the view model's OrbPrivacyViewState and sends each user
 * action back to the view model as an event, never changing the state itself. Each consent card
 * gets a row with a checkbox and a tappable title, followed by its text while expanded. The
 * continue button dispatches ScreenNext and is enabled only when the state's
 * isContinueButtonEnabled is true.
 */
package app.orb.verification2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.orb.verification.PrivacyEvent
import app.orb.verification.ScreenEvent
import app.store.LocalStateViewModel
import app.ui.components2.TextButton
import app.ui.components2.clickable
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.compose2.Checkbox
import app.ui.compose2.ColorTokens
import app.ui.compose2.cardText
import com.lanbetor.R
import consent2.ConsentCard
import consent2.OrbPrivacyViewState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The guided Verification step: the privacy consents, each to be accepted (its title opens its
 * text) before continuing; back goes to the step before it.
 */
@Composable
fun PrivacyScreen(
    viewModel: LocalStateViewModel<OrbPrivacyViewState> = koinViewModel(qualifier = named("orb-verification/privacy")),
) {
    // Reading the collected state's value here means every new state from the view model
    // recomposes the whole screen body.
    val state = viewModel.stateFlow.collectAsState().value
    // Back dispatches ScreenEvent.ScreenRetry instead of navigating directly, so the reducer
    // decides which step comes next.
    screenWithAppBar(iconRes = R.drawable.ic_back, onBackClick = { viewModel.dispatch(ScreenEvent.ScreenRetry) }, mainScrollableContent = {
        hintText(state.title)
        spacerHeight(16.dp)
        subtitleText(state.subtitle)
        state.privacyCards.forEach { card ->
            spacerHeight(16.dp)
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The checkbox only reports the card's id and the requested value. The box shows a
                // change only once the view model's new state carries it back.
                Checkbox(checked = card.isAccepted, onCheckedChange = { viewModel.dispatch(PrivacyEvent.OnRequirementAcknowledgeStatusChanged(card.id, it)) })
                spacerWidth(16.dp)
                // Tapping the title requests the opposite of the card's current isExpanded. A
                // DataConsentCard holds its title as a string resource, while the other two card
                // types hold ready text.
                styledText(
                    modifier = Modifier.clickable(onClick = { viewModel.dispatch(PrivacyEvent.OnRequirementExpandStatusChanged(card.id, !card.isExpanded)) }),
                    text = when (card) {
                        is ConsentCard.LegalConsentCard -> card.title
                        is ConsentCard.IrisDataConsentCard -> card.title
                        is ConsentCard.DataConsentCard -> stringResource(card.title)
                    },
                )
            }
            // The card's expandedText is shown only while isExpanded is true, and it animates in
            // and out as that flag changes.
            AnimatedVisibility(visible = card.isExpanded) {
                Text(
                    text = card.expandedText,
                    modifier = Modifier.background(ColorTokens.cardBackground).padding(24.dp),
                    style = MaterialTheme.typography.cardText.copy(color = ColorTokens.accentText),
                )
            }
        }
    }, bottomContent = {
        TextButton(onClick = { viewModel.dispatch(ScreenEvent.ScreenNext) }, enabled = state.isContinueButtonEnabled, text = state.continueButtonText)
    })
}
