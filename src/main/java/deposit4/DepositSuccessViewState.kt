package deposit4

import text.FormattedText

/**
 * amount may be null; subtitle is FormattedText rather than a plain String.
 */
data class DepositSuccessViewState(
    val title: String,
    val subtitle: FormattedText,
    val buttonLabel: String,
    val amount: String?,
)
