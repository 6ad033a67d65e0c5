/*
 * Shows a contacts-permission screen and turns its taps into actions on a shared state binding.
 * The route collects state from a view model that Koin resolves under a named qualifier. It
 * dispatches a prompt-shown action once on entry, then passes the state and three dispatching
 * callbacks to a stateless content composable. The content pins an image, title and description to
 * the top and two actions to the bottom, taking all text from the state. Its callbacks default to
 * no-ops, so it can be called on its own.
 */
package app.chip

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.send.state.SendAction
import app.state2.AppState
import app.store.state
import store.bridge.StateBinding
import app.ui.components2.BackButton
import app.ui.components2.TextButton
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.insets.insetsPadding
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Wraps the back button in a full-width Box, so the button sits at the Box's default top-start
 * corner instead of being centred by the surrounding column.
 */
@Composable
fun ContactsPermissionButton(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        BackButton(
            backgroundColor = ColorTokens.primary,
            iconColor = ColorTokens.outline,
            onClick = onClick
        )
    }
}

@Composable
fun ContactsPermissionRoute(
    viewModel: StateBinding<AppState> = koinViewModel(qualifier = named("payment/contacts-permission"))
) {

    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers
    // recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // init effect
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition; leaving and re-entering
        // composition dispatches it again.
        viewModel.dispatch(SendAction.PermissionAction.ContactsPermissionPromptShown)
    }

    // In the route, dismiss maps to ContactsPermissionDenied, the main button to
    // ContactsPermissionRequested and retry to RetryClicked.
    ContactsPermissionContent(
        state = state,
        onDismissClick = { viewModel.dispatch(SendAction.PermissionAction.ContactsPermissionDenied) },
        onButtonClick = { viewModel.dispatch(SendAction.PermissionAction.ContactsPermissionRequested) },
        onRetryClick = { viewModel.dispatch(SendAction.RetryClicked) }
    )
}

@Composable
fun ContactsPermissionContent(
    state: ContactsPermissionUiState,
    onDismissClick: () -> Unit = {},
    onButtonClick: () -> Unit = {},
    onRetryClick: () -> Unit = {}
) {
    // Insets are applied before the fixed padding, so the 12dp top and 24dp bottom are added
    // inside the system-bar area.
    Box(
        modifier = Modifier.fillMaxSize().insetsPadding().padding(top = 12.dp, bottom = 24.dp)
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top back-style button forwards to onRetryClick, which the route turns into
            // RetryClicked.
            ContactsPermissionButton(
                onClick = onRetryClick
            )
            // This fixed English description is what accessibility services read for the image.
            Image(
                painter = painterResource(R.drawable.contacts_sync_background),
                contentDescription = "phone image",
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = state.title,
                modifier = Modifier.padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.primary)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = state.description,
                modifier = Modifier.padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = ColorTokens.secondary)
            )
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The prominent button showing buttonText calls onDismissClick, which the route turns
            // into ContactsPermissionDenied.
            TextButton(
                onClick = onDismissClick,
                text = state.buttonText
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Plain text made tappable through clickable; it calls onButtonClick, which the route
            // turns into ContactsPermissionRequested.
            Text(
                text = state.secondaryButtonText,
                modifier = Modifier.clickable { onButtonClick() },
                style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.secondary)
            )
        }
    }
}
