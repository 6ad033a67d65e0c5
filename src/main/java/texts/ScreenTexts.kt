/*
 * Each function hands its text and modifier straight to one shared text composable. The title and
 * description default to centred text; the error line has no alignment parameter.
 */
package texts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.text.ErrorText
import app.ui.text.SubtitleText
import app.ui.text.TitleText

// A screen's title, description and error line under the names the password screens use.

@Composable
fun ScreenTitle(title: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Center) =
    TitleText(text = title, modifier = modifier, textAlign = textAlign)

/**
 * Same centred default as ScreenTitle, so a title and its description line up unless a caller
 * overrides one.
 */
@Composable
fun ScreenDescription(description: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Center) =
    SubtitleText(text = description, modifier = modifier, textAlign = textAlign)

/**
 * Alignment is left to whatever ErrorText does, since callers cannot pass one.
 */
@Composable
fun ErrorMessage(error: String, modifier: Modifier = Modifier) =
    ErrorText(text = error, modifier = modifier)
