/*
 * Makes a modifier clickable so that a tap calls onChange with the stored value.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import payment.PaymentItem

internal class ApplyConfigLambda(
  val config: MutableInteractionSource,
  val onChange: (PaymentItem) -> Unit,
  val value: PaymentItem,
) : (Modifier) -> Modifier {
  override fun invoke(modifier: Modifier): Modifier {
    // A null indication draws no visual press feedback, while presses are still reported through
    // config.
    return modifier.clickable(
        interactionSource = config,
        indication = null,
        onClick = ConsumeValueLambda(onChange, value),
      )
  }
  }
