package app.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.BackButton
import app.ui.compose2.ColorTokens

/** A text-only button in the action colour, for secondary choices such as skip or clear. */
@Composable
fun LinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, style = MaterialTheme.typography.button.copy(color = ColorTokens.Accent))
    }
}

/** The top bar of a flow step: a back button on the left. */
@Composable
fun NavigationTopBar(onLeftIconClicked: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackButton(onClick = onLeftIconClicked)
    }
}

/** Blank space of [size] dp in both directions, so it separates items in rows and columns alike. */
@Composable
fun spacerWidth(size: Float) {
    Spacer(modifier = Modifier.size(size.dp))
}
