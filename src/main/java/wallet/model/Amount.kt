/*
 * Wraps a dollar value as a BigDecimal in the sealed Amount type, with a shared ZERO constant.
 */
package wallet.model

import java.math.BigDecimal

sealed interface Amount {
  data class DollarAmount(val amount: BigDecimal) : Amount {
    companion object {
      val ZERO = DollarAmount(amount = BigDecimal.ZERO)
    }
  }
}
