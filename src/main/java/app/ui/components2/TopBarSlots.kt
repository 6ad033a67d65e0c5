package app.ui.components2

import androidx.compose.runtime.Composable

/** [TopBar] with its buttons named by their place: [startButton] before the title, [trailingButton] after it. */
@Composable
fun TopBar(
    title: String?,
    startButton: ButtonVariant?,
    trailingButton: ButtonVariant? = null,
    content: @Composable () -> Unit,
) = TopBar(
    title = title.orEmpty(),
    navigationIcon = startButton,
    actions = trailingButton,
    content = content,
)
