package app.onboarding.ui

import androidx.compose.runtime.Composable

/** The onboarding screens' scrolling column: [topBar] stays on top, [content] scrolls beneath it. */
@Composable
fun ScrollableMainColumn(
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) = login.ui.ScrollableMainColumn(header = topBar, content = content)
