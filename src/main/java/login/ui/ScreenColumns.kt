/*
 * Lays out login screens: ScrollableMainColumn puts a fixed header above a scrolling content area
 * on the theme background, and PrimaryButton hands its state, text and click handler straight to
 * NextActionButton.
 */
package login.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.phone.flow.NextActionState
import app.ui.compose2.ColorTokens
import androidx.compose.foundation.background

/**
 * A full-screen column: [header] stays on top, [content] scrolls beneath it.
 */
@Composable
fun ScrollableMainColumn(
    header: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The background is on the outer column, so the header and any space below short content share
    // it.
    Column(modifier = Modifier.fillMaxSize().background(ColorTokens.Background)) {
        header()
        // weight(1f) limits this column to the height the header leaves, so verticalScroll gets a
        // bounded viewport and the header stays on screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            content()
        }
    }
}

/** The screen's main button, drawn by [NextActionButton] for the given [state]. */
@Composable
fun PrimaryButton(
    state: NextActionState,
    text: @Composable () -> String,
    onClick: () -> Unit,
) = NextActionButton(nextActionState = state, buttonText = text, onNextClicked = onClick)
