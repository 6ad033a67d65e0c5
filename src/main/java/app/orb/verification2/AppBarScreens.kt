/*
 * Builds the verification screens' common layout: an app bar holding a back button, then a padded
 * body whose main content scrolls in the leftover height above a bottom area that stays in place.
 * Text helpers apply shared color tokens to Material theme typography. Callers pass content
 * lambdas that run in ColumnScope, so they can use column modifiers such as weight.
 */
package app.orb.verification2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.compose2.ColorTokens
import app.ui.theme.appTextStyle

/**
 * The alignment places the back button inside a full-width box, so the default CenterStart keeps
 * it at the leading, vertically centred edge; an empty bottomContent still leaves the 16dp top
 * padding.
 */
@Composable
fun screenWithAppBar(
    iconRes: Int,
    onBackClick: () -> Unit,
    alignment: Alignment = Alignment.CenterStart,
    mainScrollableContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit = {}
) {
    Column(modifier = Modifier.background(ColorTokens.screenBackground)) {
        AppBar(backgroundColor = ColorTokens.background) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = alignment) {
                BackButton(
                    onClick = onBackClick,
                    iconRes = iconRes
                )
            }
        }

        // navigationBarsPadding keeps the bottom area above the system navigation bar, and
        // SpaceBetween pushes that area to the column's end.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) limits this column to the height the bottom column leaves over, so
            // verticalScroll gets a bounded viewport and long content scrolls instead of pushing
            // bottomContent off screen.
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                mainScrollableContent()
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                bottomContent()
            }
        }
    }
}

@Composable
fun styledText(modifier: Modifier = Modifier, text: String, textAlign: TextAlign = TextAlign.Start) {
    // The text takes its style from appTextStyle with only the color replaced by textPrimary.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = appTextStyle(MaterialTheme.typography).copy(color = ColorTokens.textPrimary)
    )
}

@Composable
fun captionText(text: String) {
    // The explicit color argument overrides the style's color, and both use the secondary token.
    Text(
        text = text,
        color = ColorTokens.secondary,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.subtitle2.copy(color = ColorTokens.secondary)
    )
}

@Composable
fun subtitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSubtitle)
    )
}

@Composable
fun hintText(text: String) {
    // The h2 heading style is used at secondary color and centred.
    Text(
        text = text,
        color = ColorTokens.secondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h2.copy(color = ColorTokens.secondary)
    )
}
