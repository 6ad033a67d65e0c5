/*
 * Only holds a Strings resolver and declares no methods.
 */
package deposit2

import com.lanbetor.common.util.Strings

class DepositSummaryFormatter(
  val stringResolver: Strings,
)
