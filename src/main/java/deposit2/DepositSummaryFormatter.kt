package deposit2

import com.lanbetor.common.util.Strings

/**
 * Holds only the string resolver and declares no members.
 */
internal class DepositSummaryFormatter(
  private val stringResolver: Strings,
)
