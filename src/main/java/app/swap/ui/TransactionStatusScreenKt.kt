/*
 * Draws a transaction status screen from a TransactionStatusPageViewState. The screen has an app
 * bar with a back button, a status block for the token, centered detail texts and a bottom button.
 * TransactionStatusPage arranges these in a scrolling column, and its space-between layout holds
 * the button at the bottom when the content is short. The system back action and the app bar's
 * back button both call onBack, and the bottom button calls onDismiss. Both callbacks default to
 * doing nothing.
 */
package app.swap.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.modifiers.screenInsetsPadding as screenInsets
import com.lanbetor.R
import app.ui.components2.AppBar
import app.ui.components2.IconActionButton
import app.ui.components2.TextButton
import app.ui.components2.pageStatusView
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.typography

/**
 * Stacks the title, subtitle and optional note, centered, each in a lighter content color than the
 * one before. A null note removes both the note and its spacer, but an empty string keeps them.
 */
@Composable
fun DetailsText(
    title: String,
    subtitle: String,
    note: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = typography.h2.copy(color = ColorTokens.contentPrimary),
            textAlign = TextAlign.Center
        )
        spacerWidth(16.dp)
        Text(
            text = subtitle,
            style = typography.body1.copy(color = ColorTokens.contentSecondary),
            textAlign = TextAlign.Center
        )
        if (note != null) {
            spacerWidth(16.dp)
            Text(
                text = note,
                style = typography.body1.copy(color = ColorTokens.contentTertiary),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun TransactionStatusPage(
    state: TransactionStatusPageViewState,
    pageStatus: PageStatus,
    onBack: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // The system back action behaves like the app bar's back button.
    BackHandler { onBack() }
    Column(modifier = Modifier.background(ColorTokens.screenBackground)) {
        AppBar(backgroundColor = ColorTokens.screenBackground) {
            BackButton(onBack = onBack)
        }
        // Weight 1 makes this column fill the height left under the app bar. Space-between then
        // puts the details block first and the button last. The padding comes before
        // verticalScroll, so it stays around the scrolled content instead of scrolling with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 12.dp)
                .screenInsets()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                pageStatusView(
                    icon = state.tokenIcon,
                    title = state.tokenTitle,
                    subtitle = "",
                    color = state.tokenColor,
                    pageStatus = pageStatus
                )
                spacerWidth(10.dp)
                DetailsText(
                    state.bottomTitle,
                    state.bottomSubtitle1,
                    state.bottomSubtitle2
                )
                spacerWidth(24.dp)
            }
            // As the second child of the space-between column, the button sits at the bottom and
            // only moves when the details are tall enough to scroll.
            TextButton(
                modifier = Modifier.padding(bottom = 24.dp),
                text = state.buttonLabel,
                onClick = { onDismiss() }
            )
        }
    }
}

@Composable
fun BackButton(onBack: () -> Unit) {
    // The box fills the bar's width, and Box places its child at the top start by default, so the
    // back button sits at the leading edge.
    Box(modifier = Modifier.fillMaxWidth()) {
        IconActionButton(
            tint = ColorTokens.contentPrimary,
            backgroundColor = ColorTokens.surfaceSecondary,
            onClick = onBack,
            drawableRes = R.drawable.ic_back
        )
    }
}
