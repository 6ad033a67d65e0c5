/*
 * Shows a legal-requirements screen with three tappable acknowledgement items and a Continue
 * button backed by a Koin-resolved view model. LegalRequirementsScreen collects the view model's
 * state and sends a screen-opened action once. It passes that state and callbacks that dispatch
 * LegalScreenAction values to LegalRequirementsContent. The content keeps the checked flags in
 * local remembered state, not in the view model, and enables Continue only when all items are
 * checked and nothing is loading.
 */
package app.legal4

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.legal3.LegalScreenAction
import app.legal3.LanbetorTradingLegalViewState as TradingLegalViewState
import org.koin.androidx.compose.koinViewModel
import app.ui.compose2.ColorTokens
import app.ui.compose2.bodyText as bodyStyle
import app.store.LocalStateViewModel
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import com.lanbetor.R
import org.koin.core.qualifier.named

/**
 * Stateful entry point that owns the view model and wires each UI callback to one dispatched
 * action.
 */
@Composable
fun LegalRequirementsScreen(isSkippable: Boolean = false, viewModel: LocalStateViewModel<TradingLegalViewState> = createLegalViewModel()) {
    // collectAsState makes this composable recompose on every stateFlow emission, so title,
    // subtitle and isLoading below always reflect the latest view state.
    val state by viewModel.stateFlow.collectAsState()

    LegalRequirementsContent(
        state = state,
        isSkippable = isSkippable,
        onContinue = { viewModel.dispatch(LegalScreenAction.SkipAction) },
        onSkip = { viewModel.dispatch(LegalScreenAction.ContinueAction) },
        onBack = { viewModel.dispatch(LegalScreenAction.BackAction) }
    )

    // Keyed on Unit, so the opened action is dispatched once when the screen enters composition; a
    // later change to isSkippable does not send it again.
    LaunchedEffect(Unit) {
        viewModel.dispatch(LegalScreenAction.LanbetorTradingLegalScreenOpened(isSkippable))
    }
}

/**
 * The qualifier string must match the one used in the Koin definition exactly, or resolution fails
 * at runtime.
 */
@Composable
private fun createLegalViewModel(): LocalStateViewModel<TradingLegalViewState> =
    // Resolved for the current view-model store owner; on a navigation entry its arguments
    // (IS_SKIPPABLE) reach the definition through the owner's default creation extras.
    koinViewModel(qualifier = named("lanbetor-trading-legal-requirements?isSkippable={IS_SKIPPABLE}"))

/**
 * Stateless with respect to the view model: it only reads state and calls the callbacks, which
 * makes it usable with a fixed state.
 */
@Composable
fun LegalRequirementsContent(
    state: TradingLegalViewState,
    isSkippable: Boolean,
    onContinue: () -> Unit,
    onSkip: () -> Unit,
    onBack: () -> Unit
) {
    // remember keeps the list across recompositions but not across leaving composition, so checked
    // flags start false again when the screen is recreated.
    val requirements = remember {
        // Each item holds its own mutableStateOf flag, so toggling one recomposes the readers of
        // that flag, including the Continue button's enabled check.
        mutableListOf(
            Requirement(R.string.Legal_Requirements_Label_1, mutableStateOf(false)),
            Requirement(R.string.Legal_Requirements_Label_2, mutableStateOf(false)),
            Requirement(R.string.Legal_Requirements_Label_3, mutableStateOf(false))
        )
    }

    // In the button slot, Continue is enabled only if every item is checked and state.isLoading is
    // false; for example, two of three checked, or all three checked while loading, both leave it
    // disabled.
    ContentContainer(
        isSkippable = isSkippable,
        onSkip = onSkip,
        onBack = onBack,
        content = {
            spacerHeight(20f)
            Image(
                painter = painterResource(R.drawable.ic_legal_requirements),
                contentDescription = "Legal requirements image",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 80.dp),
                contentScale = ContentScale.FillHeight
            )
            spacerHeight(16f)
            HintText(state.title)
            spacerHeight(16f)
            RequirementText(state.subtitle)
            spacerHeight(48f)
            requirements.forEachIndexed { index, requirement ->
                LegalRequirementItem(
                    titleRes = requirement.titleRes,
                    onClick = { requirements[index].checked.value = !requirements[index].checked.value },
                    checked = requirement.checked.value
                )
                spacerHeight(12f)
            }
            spacerHeight(24f)
        },
        button = {
            val allChecked = requirements.all { it.checked.value }
            val isEnable = allChecked && !state.isLoading

            app.ui.components2.TextButton(
                enabled = isEnable,
                text = "Continue",
                elevation = 0.dp,
                isLoading = state.isLoading,
                onClick = onContinue,
            )
            spacerHeight(24f)
        }
    )
}


@Composable
fun LegalRequirementItem(@StringRes titleRes: Int, onClick: () -> Unit, checked: Boolean) {
    // Modifier order matters: the border is drawn at the outer edge, then the 16dp padding is
    // applied before clickable, so that band inside the border does not respond to taps.
    Column(
        modifier = Modifier
            .border(1.dp, ColorTokens.border, RoundedCornerShape(16.dp))
            .padding(16.dp)
            .clickable(onClick = onClick)
    ) {
        // The Row adds another 24dp inset, so the text sits 40dp inside the border on every side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon only mirrors the checked value passed in; toggling happens through the
            // Column's onClick.
            CheckboxIcon(checked = checked)
            spacerWidth(16f)
            // weight(1f) gives the label all the width left after the icon and spacers, so long
            // text wraps instead of pushing them out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(titleRes),
                    style = MaterialTheme.typography.bodyStyle.copy(color = ColorTokens.text)
                )
            }
            spacerWidth(8f)
        }
    }
}


/**
 * size is read as dp, so the default 24f gives a 24dp square; the drawable is picked from the
 * checked flag on each recomposition.
 */
@Composable
fun CheckboxIcon(checked: Boolean = false, size: Float = 24f) {
    Image(
        painter = painterResource(if (checked) R.drawable.ic_check_mark_checked else R.drawable.ic_check_mark_unchecked),
        contentDescription = "Checkbox icon",
        modifier = Modifier.size(size.dp)
    )
}
