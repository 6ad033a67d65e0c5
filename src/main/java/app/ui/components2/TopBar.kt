/*
 * Builds a screen frame: a full-size background holding a column with an app bar on top and the
 * caller's content below it. Inside the bar, one Box overlays an optional navigation element at
 * the start, an optional action at the end, and a centred title. NavigationIcon turns a
 * ButtonVariant into either a BackButton with an icon or clickable text, and draws nothing for
 * null or any other variant.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/**
 * With the defaults, the bar shows an empty title and no buttons.
 */
@Composable
fun TopBar(
    title: String = "",
    navigationIcon: ButtonVariant? = null,
    actions: ButtonVariant? = null,
    content: @Composable () -> Unit
) {

    Box(modifier = Modifier.fillMaxSize().background(ColorTokens.screenBackground)) {
        Column(modifier = Modifier.align(Alignment.TopCenter).fillMaxSize()) {
            AppBar(backgroundColor = ColorTokens.appBarBackground) {
                // Navigation on the left, actions on the right, title centred across the bar
                Box {
                    // The buttons and the title share one Box, so they overlap. The title is added
                    // last and spans the full width, so it is drawn over both buttons.
                    NavigationIcon(navigationIcon, Alignment.CenterStart)
                    // The action slot uses the same helper as navigation; only the alignment
                    // differs.
                    NavigationIcon(actions, Alignment.CenterEnd)
                    TitleText(title)
                }
            }
            // content comes after the bar in the column, so it starts directly below it.
            content()
        }
    }

}


@Composable
fun BoxScope.NavigationIcon(variant: ButtonVariant?, alignment: Alignment) {
    // A null variant leaves that side of the bar empty.
    if (variant != null) {
        when (variant) {
            is ButtonVariant.IconButton -> {
                BackButton(Modifier.align(alignment), iconRes = variant.iconResource, onClick = variant.onClick)
            }
            is ButtonVariant.TextButton -> {
                // Padding comes before clickable in the modifier chain, so the 20dp margins lie
                // outside the tap area.
                Text(
                    text = variant.text,
                    modifier = Modifier
                        .align(alignment)
                        .padding(horizontal = 20.dp)
                        .clickable { variant.onClick() },
                    style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.actionColor)
                )
            }
            else -> {}
        }
    }

}

@Composable
fun BoxScope.TitleText(text: String) {
    // fillMaxWidth with TextAlign.Center centres the title on the whole bar, not on the space
    // between the buttons.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.titleColor)
    )
}
