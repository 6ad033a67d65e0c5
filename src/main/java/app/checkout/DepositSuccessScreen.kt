/*
 * Renders the deposit success page from a store that Koin supplies under the "deposit/success"
 * qualifier, reading the title, subtitle and button label from its state. The system back gesture
 * and the bottom button dispatch the same dismiss event, so the page has one way out.
 */
package app.checkout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.deposit2.DepositStatusStore
import app.payment.event.PaymentEvent
import app.store.state
import app.ui.components2.TextButton
import app.ui.compose2.ColorTokens
import app.ui.compose2.typography
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The page shown once a deposit went through: a check mark, the title and what was received for
 * what was paid. The button, like back, ends the deposit flow.
 */
@Composable
fun DepositSuccessScreen(
    store: DepositStatusStore = koinViewModel(qualifier = named("deposit/success")),
) {
    // collectAsState recomposes the screen each time the store's state flow emits, so the text
    // always shows the latest state.
    val state = store.state.collectAsState().value
    // Back handling and the button share this one lambda, so both end the flow with the same
    // event.
    val onDone = { store.dispatch(PaymentEvent.DismissDepositFlow) }
    // Consumes system back while this screen is composed and turns it into the dismiss event,
    // instead of the default back behaviour.
    BackHandler { onDone() }
    // SpaceBetween puts the message block at the top and the button at the bottom of the padded,
    // full-screen column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.screenBackground)
            .padding(24.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The message block starts 96dp below the outer 24dp padding.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 96.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is only decoration, so with a null contentDescription accessibility
            // services skip it.
            Image(
                painter = painterResource(R.drawable.ic_checkmark_circle),
                contentDescription = null,
                modifier = Modifier.size(88.dp),
            )
            Text(
                text = state.title,
                modifier = Modifier.padding(top = 32.dp),
                style = typography.h2.copy(color = ColorTokens.contentPrimary),
                textAlign = TextAlign.Center,
            )
            Text(
                text = state.subtitle,
                modifier = Modifier.padding(top = 16.dp),
                style = typography.body1.copy(color = ColorTokens.contentSecondary),
                textAlign = TextAlign.Center,
            )
        }
        // The label comes from the state; the 24dp bottom padding adds to the column's own
        // padding.
        TextButton(
            modifier = Modifier.padding(bottom = 24.dp),
            text = state.buttonLabel,
            onClick = { onDone() },
        )
    }
}
