/*
 * Builds the reward list from grant transactions and point transactions. Each grant transaction
 * that has a nested grant becomes a Reward.Grant2. Its status comes from
 * ClaimableStatusMapper.mapTransactionStatus and its transaction status from
 * TransactionStatusMapper. Each point transaction becomes a Reward.Point whose status uses only
 * its type and dates. Each list keeps its own streak counter, and the merged list is sorted by
 * dateStart.
 */
package app.grants

import app.signature2.GrantStatus
import app.signature2.Reward
import com.lanbetor.graphql.fragment.GrantTransaction
import com.lanbetor.graphql.fragment.PointTransaction
import app.config.GetUserConfigurationValue
import app.time.DateTimeProvider
import epoch.parseEpoch
import epoch.compareTo

class GrantListMapper(
  private val transactionStatusMapper: TransactionStatusMapper,
  private val claimableStatusMapper: ClaimableStatusMapper,
  private val welcomeGrantMapper: WelcomeGrantMapper,
  private val getUserConfigurationValue: GetUserConfigurationValue,
  private val mapBetaGrantAmount: GrantAmountFormatter,
  private val dateTimeProvider: DateTimeProvider
) {

  fun mapGrants(
    grants: List<GrantTransaction>,
    points: List<PointTransaction>,
    reservationsEnabled: Boolean
  ): List<Reward> {
    // Counts consecutive claimed or reserved entries; any other status resets it after use
    var grantStreak = 0
    val grants2 =
      grants
        .mapNotNull { tx ->
          val grant = tx.grant?.grant ?: return@mapNotNull null
          val dateStart = grant.dateStart.parseEpoch()
          val dateEnd = grant.dateEnd.parseEpoch()

          val status =
            claimableStatusMapper.mapTransactionStatus(
              tx.type,
              tx.status,
              dateStart,
              dateEnd,
              reservationsEnabled
            )
          val claimedOrReserved = status == GrantStatus.CLAIMED || status == GrantStatus.RESERVED
          if (claimedOrReserved) {
            // The streak is incremented before the reward is built, so a matching entry counts
            // itself. A non-matching entry carries the run before it, and only then is the streak
            // reset. For example, CLAIMED, RESERVED, EXPIRED, CLAIMED give streaks 1, 2, 2, 1,
            // counted in input order rather than in the sorted order returned.
            grantStreak++
          }

          // Claims add pure and reserved claimings, with a missing count taken as 0. A null
          // maxReservations means Unlimited, and any grant type other than "genesis" is STANDARD.
          val reward =
            Reward.Grant2(
              grantType =
                when (grant.type) {
                  "genesis" -> Reward.Grant2.GrantType.GENESIS
                  else -> Reward.Grant2.GrantType.STANDARD
                },
              grantId = grant.grantId,
              dateStart = dateStart,
              dateEnd = dateEnd,
              status = status,
              claims = (grant.totalPureClaimings ?: 0) + (grant.totalReservedClaimings ?: 0),
              reservations = grant.totalReservations ?: 0,
              limit =
                grant.maxReservations?.let { Reward.Limit.Limited(it.toInt()) }
                  ?: Reward.Limit.Unlimited,
              streak = grantStreak,
              value = grant.amountToken,
              transaction =
                Reward.ClaimableTransaction(
                  id = tx.id.toString(),
                  status = transactionStatusMapper.mapStatus(tx.status),
                  lastUpdated = tx.updatedAt.parseEpoch()
                )
            )
          if (!claimedOrReserved) {
            grantStreak = 0
          }
          reward
        }
        .toCollection(mutableListOf())

    var pointStreak = 0
    val welcome =
      points.mapNotNull { tx ->
        val grant = tx.grant.grant
        val dateStart = grant.dateStart.parseEpoch()
        val dateEnd = grant.dateEnd.parseEpoch()

        // Points ignore the transaction status and go straight to the type-and-date rules, with
        // their own streak counter and an EMPTY transaction.
        val status =
          claimableStatusMapper.mapClaimableStatus(
            dateStart,
            dateEnd,
            tx.type,
            reservationsEnabled
          )
        val claimedOrReserved = status == GrantStatus.CLAIMED || status == GrantStatus.RESERVED
        if (claimedOrReserved) {
          pointStreak++
        }

        val reward =
          Reward.Point(
            value = grant.amountToken,
            grantId = grant.grantId,
            dateStart = dateStart,
            dateEnd = dateEnd,
            status = status,
            claims = (grant.totalPureClaimings ?: 0) + (grant.totalReservedClaimings ?: 0),
            reservations = grant.totalReservations ?: 0,
            limit =
              grant.maxReservations?.let { Reward.Limit.Limited(it.toInt()) }
                ?: Reward.Limit.Unlimited,
            streak = pointStreak,
            transaction = Reward.ClaimableTransaction.EMPTY
          )
        if (!claimedOrReserved) {
          pointStreak = 0
        }
        reward
      }

    // Sorted ascending by dateStart; sortedWith is stable, so rewards with equal starts keep
    // grants ahead of points, each in input order.
    return (grants2 + welcome).sortedWith(GrantComparator())
  }

  private class GrantComparator : Comparator<Reward> {
    override fun compare(p0: Reward, p1: Reward): Int {
      return p0.dateStart.compareTo(p1.dateStart)
    }
  }
}
