/*
 * Shows the instructions page from the store's state and turns what the user does into store
 * events. MerchantScreen collects the state and hands it to the stateless MerchantInstructions,
 * with callbacks that dispatch. MerchantInstructions lays out the header and the merchant contact
 * above one InstructionStep per card. cardEvent maps a card's action to its event, and
 * InstructionStep calls it too, so a step shows a button exactly when pressing it dispatches
 * something.
 */
package deposit.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import analytics3.Screen
import app.di14.MerchantContactItem
import app.payment.event.PaymentEvent
import app.payment.event.PaymentEvent.MerchantEvent
import app.ui.common.NavigationTopBar
import app.ui.components2.PrimaryButton
import app.ui.compose2.ColorTokens
import deposit.dorbefen.DepositDorbeFenInstructionsViewState
import deposit.dorbefen.InstructionCard
import deposit.dorbefen.InstructionCardAction
import deposit.presentation.MappedStore
import org.koin.androidx.compose.koinViewModel

/**
 * The P2P deposit's instructions for the chosen merchant: the steps to pay the merchant's till
 * (copy the till number, send the money from the SIM toolkit, confirm, enter the confirmation
 * code), with the merchant to contact above them. Only the current step shows its action; the
 * confirm steps have no button here.
 */
@Composable
fun MerchantScreen(viewModel: MappedStore = koinViewModel()) {
    // Reading value recomposes the screen on each new state; the lambdas below capture this state,
    // so the contact event carries the merchant's phone number as of the last recomposition.
    val state = viewModel.stateHolder.collectAsState().value
    // A card action that maps to no event (the confirm steps) is dropped instead of dispatched.
    MerchantInstructions(
        state = state,
        onBack = { viewModel.dispatch(PaymentEvent.OnBackClicked) },
        onContactClick = { viewModel.dispatch(MerchantEvent.OnMerchantContactClicked(state.merchant.phoneNumber)) },
        onCardAction = { action -> cardEvent(action)?.let(viewModel::dispatch) },
        onCodeChanged = { code -> viewModel.dispatch(MerchantEvent.OnConfirmationCodeChanged(code)) },
    )
    // Once per entry into composition, not per recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(Screen.DepositMpesaInstructions)
    }
}

/** The event a card's button sends: the till number is copied, the SIM toolkit opened. */
private fun cardEvent(action: InstructionCardAction): Any? = when (action) {
    is InstructionCardAction.TillNumber -> MerchantEvent.CopyTillNumberToClipboardWithNextStep(action.tillNumber)
    is InstructionCardAction.OpenDorbeFenApp -> MerchantEvent.SimToolkitClicked
    is InstructionCardAction.ConfirmTransaction,
    is InstructionCardAction.ConfirmationCode -> null
}

/**
 * Stateless layout: it draws only from state and reports every tap and edit through the callbacks,
 * so it needs no store.
 */
@Composable
fun MerchantInstructions(
    state: DepositDorbeFenInstructionsViewState,
    onBack: () -> Unit,
    onContactClick: () -> Unit,
    onCardAction: (InstructionCardAction) -> Unit,
    onCodeChanged: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        NavigationTopBar(onLeftIconClicked = onBack)
        Text(text = state.merchantSubtitle, modifier = Modifier.padding(horizontal = 24.dp))
        // The WhatsApp mark shows only for a verified merchant; the tap goes to onContactClick
        // either way.
        MerchantContactItem(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            merchantName = state.merchant.userName,
            showWhatsApp = state.merchant.isVerified,
            onClick = onContactClick,
        )
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // One step per card, in the order of state.cards; the whole state goes along so a
            // step's button can show submit progress.
            items(state.cards) { card ->
                InstructionStep(card, state, onCardAction, onCodeChanged)
            }
        }
    }
}

@Composable
private fun InstructionStep(
    card: InstructionCard,
    state: DepositDorbeFenInstructionsViewState,
    onCardAction: (InstructionCardAction) -> Unit,
    onCodeChanged: (String) -> Unit,
) {
    // Read once, so the text, its weight and whether the details show all agree.
    val current = card.isCurrentStep()
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        // For example the current card of step 2 reads "2. " followed by its expandedText in bold;
        // the other cards show their collapsedText in normal weight.
        Text(
            text = "${card.step}. " + if (current) card.expandedText else card.collapsedText,
            fontWeight = if (current) FontWeight.Bold else FontWeight.Normal,
        )
        // Steps other than the current one end after their title line, with no details and no
        // button.
        if (!current) return@Column
        when (val action = card.type) {
            is InstructionCardAction.TillNumber -> Text(text = action.tillNumber, fontWeight = FontWeight.Bold)
            is InstructionCardAction.OpenDorbeFenApp -> Text(text = action.description)
            is InstructionCardAction.ConfirmationCode -> {
                // Starts from the pasted text; every change is sent to the store, which checks it.
                var code by remember(action.clipboardText) { mutableStateOf(action.clipboardText) }
                // The error outline comes from action.isError, so the store's check shows only
                // once the store sends a card with that flag.
                OutlinedTextField(
                value = code,
                onValueChange = { code = it; onCodeChanged(it) },
                label = { Text(text = action.inputFieldHint) },
                isError = action.isError,
                modifier = Modifier.fillMaxWidth(),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = ColorTokens.textPrimary,
                    focusedBorderColor = ColorTokens.textPrimary,
                    focusedLabelColor = ColorTokens.textPrimary,
                ),
                )
            }
            is InstructionCardAction.ConfirmTransaction -> Unit
        }
        // TillNumber and OpenDorbeFenApp map to an event and get a button; ConfirmationCode and
        // ConfirmTransaction map to null and get none. The event only decides this; onClick passes
        // the action on and MerchantScreen maps it again.
        val event = cardEvent(card.type)
        if (event != null) {
            // Every button shows loading while state.isSubmitInProgress is set.
            PrimaryButton(
                text = card.type.getButtonText(),
                onClick = { onCardAction(card.type) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                loading = state.isSubmitInProgress,
            )
        }
    }
}
