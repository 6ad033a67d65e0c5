package app.ui.theme

import androidx.compose.ui.text.TextStyle

/** The confirmation details' key style (AppTypography.detailLabel), as a top-level name. */
val detailLabel: TextStyle get() = AppTypography.detailLabel

/** The confirmation details' value style (AppTypography.detailValue), as a top-level name. */
val detailValue: TextStyle get() = AppTypography.detailValue
