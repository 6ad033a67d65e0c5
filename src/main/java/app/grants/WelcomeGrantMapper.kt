/*
 * Moves a grant's start to just after the next grant ends, then recomputes its status for that
 * shortened window.
 */
package app.grants

import app.logging2.Logger
import app.signature2.Reward
import com.lanbetor.graphql.fragment.GrantTransaction
import currency.CurrencyFormatter
import app.time.DateTimeProvider
import com.lanbetor.domain.model.common.Epoch

class WelcomeGrantMapper(
  private val transactionStatusMapper: TransactionStatusMapper,
  private val claimableStatusMapper: ClaimableStatusMapper,
  private val dateTimeProvider: DateTimeProvider,
  private val currencyFormatter: CurrencyFormatter,
  private val logger: Logger
) {

  fun replaceGrant(
    grants: ArrayList<Reward.Grant2>,
    transactions: ArrayList<GrantTransaction>,
    grant: Reward.Grant2,
    nextGrant: Reward.Grant2
  ): List<Reward.Grant2> {
    // Matches on the nested grant's id. With no matching transaction the status comes from the
    // dates alone; otherwise reservations are treated as enabled.
    val tx = transactions.find { it.grant?.grant?.grantId == grant.grantId.value }

    val status =
      if (tx != null) {
        claimableStatusMapper.mapTransactionStatus(
          tx.type,
          tx.status,
          nextGrant.dateEnd.value + 1,
          grant.dateEnd.value,
          true
        )
      } else {
        claimableStatusMapper.resolveClaimableStatus(nextGrant.dateEnd.value + 1, grant.dateEnd.value)
      }

    // Removes the first element equal to grant and appends the updated copy at the end, so the
    // list order changes. For example, a nextGrant ending at 100 and a grant ending at 200 give a
    // window from 101 to 200.
    return grants.minus(grant).plus(grant.copy(dateStart = Epoch(nextGrant.dateEnd.value + 1), status = status))
  }

  companion object
}
