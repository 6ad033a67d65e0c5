package topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components2.BackButton
import app.ui.compose2.ColorTokens
import app.ui.compose2.typography

/**
 * A top bar row: the back button at the start calling [onBack] and [title] centred across the
 * whole width, kept clear of the button.
 */
@Composable
fun BackButtonWithTitle(onBack: () -> Unit, title: String) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        BackButton(onClick = onBack)
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 64.dp),
            textAlign = TextAlign.Center,
            style = typography.subtitle1.copy(color = ColorTokens.contentPrimary),
        )
    }
}
