package app.grant2

import androidx.compose.ui.graphics.Color

/** Вью-стейт компонента левой секции грант-блока. */
data class LeftSectionViewState(
    val grantIdText: String,
    val grantIdColor: Color,
    val titleText: String,
    val titleColor: Color,
    val dateGrantInput: GrantInputViewState,
    val payToGrantInput: GrantInputViewState,
)
