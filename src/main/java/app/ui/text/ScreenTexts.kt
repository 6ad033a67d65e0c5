package app.ui.text

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose2.ColorTokens

// The title, subtitle and error lines of the full-screen steps (restore, backup): centred by default.

/** The screen's headline. */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Center) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = MaterialTheme.typography.h2.copy(color = ColorTokens.textPrimary),
    )
}

/** The explanation under the headline. */
@Composable
fun SubtitleText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Center) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = MaterialTheme.typography.body1.copy(color = ColorTokens.textSecondary),
    )
}

/** A message telling what went wrong, in the error colour. */
@Composable
fun ErrorText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Center) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = MaterialTheme.typography.body2.copy(color = ColorTokens.error),
    )
}
