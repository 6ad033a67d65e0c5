/*
 * Builds the success screen. The subtitle alternates bold resource text with plain amounts: the
 * received amount with wantedCurrency's code, then the entered amount with selectedCurrency. The
 * same successAmount is also exposed unformatted as amount.
 */
package deposit2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.payment.event.DepositState
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import deposit4.DepositSuccessViewState

class DepositSuccessMapper(
  private val stringResolver: Strings,
) {
  fun buildSuccessState(state: DepositState) =
    DepositSuccessViewState(
      title = stringResolver.getString(R.string.Deposit_Checkout_Success_Title),
      subtitle = AnnotatedString.Builder().apply {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
          append(stringResolver.getString(R.string.Deposit_Success_Subtitle_First_Part))
        }
        // Skipped when successAmount is null, so the two bold parts then sit next to each other.
        // No spaces are added between parts.
        state.successAmount?.let { append("$it ${state.wantedCurrency.code}") }
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
          append(stringResolver.getString(R.string.Deposit_Success_Subtitle_Second_Part))
        }
        append("${state.amount} ${state.selectedCurrency}")
      }.toAnnotatedString(),
      buttonLabel = stringResolver.getString(R.string.Deposit_Success_Button_Label),
      amount = state.successAmount,
    )
}
