package app.grant2

import androidx.compose.ui.graphics.Color

/** Вью-стейт компонента грант-блока. */
data class GrantInputViewState(
    val labelText: String,
    val labelColor: Color,
    val inputText: String?,
)
