/*
 * Success screen state; the subtitle is styled text and the amount may be absent.
 */
package deposit4

import androidx.compose.ui.text.AnnotatedString as FormattedText

data class DepositSuccessViewState(
    val title: String,
    val subtitle: FormattedText,
    val buttonLabel: String,
    val amount: String?,
)
