/*
 * Loads a user's grants and point transactions over GraphQL and turns them into sorted Reward
 * lists; it also sends the claim, reserve and point mutations. Every method switches to the
 * injected IO dispatcher and returns an Either, so a failed GraphQL call comes back as a Left
 * instead of throwing. The two read methods each start two requests at once, a GraphQL query and a
 * user lookup, and wait for both. Only a failed query fails the whole call; a failed user lookup
 * falls back to a default value. The write methods return the backend transaction id, or an empty
 * string when the response has none.
 */
package app.grants2

import app.apollo.ApolloClientWrapper
import app.coin.CoinAmount
import app.common.findMostRecentPastWelcomeGrantTx
import app.common.findUpcomingWelcomeGrantTx
import app.common.toNetworkEnum
import app.flags.FeatureFlag
import app.grants.GrantAmountFormatter
import app.grants.GrantListMapper
import app.logging2.LogTag
import app.logging2.LogFormatter.format as logMessage
import app.network.PreferredEthereumNetworkUseCase
import app.repository.DropsRepository
import domain.UserRepository
import app.signature2.GrantId
import app.signature2.GrantStatus
import app.signature2.Reward
import app.time.epochSeconds
import app.time.parseEpochSeconds
import app.time.toEpochSeconds
import app.functional.Either
import arrow.core.getOrElse
import com.apollographql.apollo3.api.ApolloResponse
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.common.Epoch
import app.user.model2.User
import com.lanbetor.graphql.AllGrantAndPointTransactionsQuery
import com.lanbetor.graphql.ClaimGrantMutation
import com.lanbetor.graphql.ClaimOrReservePointsMutation
import com.lanbetor.graphql.FetchAllGrantsQuery
import com.lanbetor.graphql.ReserveGrantMutation
import com.lanbetor.graphql.UserVestingHistoryQuery
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import java.math.BigDecimal

/**
 * Implements DropsRepository. The GrantListMapper does the per-transaction mapping and also
 * supplies the clock, the feature flags and the helper mappers that getGrantsWithClaimStatus
 * reads.
 */
class GrantRepository(
  private val ioDispatcher: CoroutineDispatcher,
  private val apolloClient: ApolloClientWrapper,
  private val mapClaimable: GrantListMapper,
  private val mapBetaGrantAmount: GrantAmountFormatter,
  private val getPreferredEthNetwork: PreferredEthereumNetworkUseCase,
  private val userRepository: UserRepository
) : DropsRepository {

  /**
   * Delegates directly; the nested withContext on the same dispatcher changes nothing about where
   * the work runs.
   */
  override suspend fun loadGrantsAndTransactions() =
    withContext(ioDispatcher) {
      getGrantsAndPointTransactions()
    }

  /**
   * Returns the Left from the query as it is; only a successful response is mapped into rewards.
   */
  override suspend fun getGrantsAndPointTransactions(): Either<AppError, List<Reward>> =
    withContext(ioDispatcher) {
      // Both async blocks start before awaitAll, so the query and the account check run
      // concurrently. awaitAll yields a list typed by the common supertype, so the casts restore
      // each element's real type in list order.
      val (grantAndPointTransactionsResponse, hasNoWldAccountResult) =
        listOf(
            async { apolloClient.query(AllGrantAndPointTransactionsQuery()) },
            async { userRepository.hasNoWldAccount(invalidateCache = false) }
          )
          .awaitAll()
          .let { (response, result) ->
            response as Either<ApiError, ApolloResponse<AllGrantAndPointTransactionsQuery.Data>> to
              result as Either<AppError, Boolean>
          }

      // Only the query result decides success; the account check can fail without failing this
      // method.
      when (grantAndPointTransactionsResponse) {
        is Either.Right -> {
          // A response whose data is null gives an empty list, not an error.
          val allPointTransactions =
            grantAndPointTransactionsResponse.value.data?.let { allGrantsAndPoints ->
              val grants = allGrantsAndPoints.transaction?.map { it.grantTransaction } ?: emptyList()
              // Missing transaction or point lists become empty lists, so the mapper always gets
              // non-null inputs.
              val pointTransactions =
                allGrantsAndPoints.transactionVestingPoints?.map { it.pointTransaction } ?: emptyList()
              // A failed or null account check counts as false, so hasWallet ends up true in that
              // case.
              val hasNoWldAccount = hasNoWldAccountResult.getOrNull() ?: false
              mapClaimable.mapGrants(
                grants = grants,
                points = pointTransactions,
                hasWallet = !hasNoWldAccount
              )
            } ?: emptyList()

          // Wraps the mapped list, which may be empty, as the success value.
          Either.Right(value = allPointTransactions)
        }
        is Either.Left -> grantAndPointTransactionsResponse
      }
    }

  /**
   * Builds the full grant view. It picks one transaction per grant, maps the legacy vesting
   * transactions, creates one entry per backend grant, merges the two by id, and then adds alpha,
   * beta and welcome entries depending on flags and backend data.
   */
  override suspend fun getGrantsWithClaimStatus(): Either<AppError, List<Reward>> =
    withContext(ioDispatcher) {
      // The grants query and the user lookup run concurrently; the casts restore their types after
      // awaitAll.
      val (allGrantsResponse, userResult) =
        listOf(
            async { apolloClient.query(FetchAllGrantsQuery()) },
            async { userRepository.getUser() }
          )
          .awaitAll()
          .let { (response, result) ->
            response as Either<ApiError, ApolloResponse<FetchAllGrantsQuery.Data>> to
              result as Either<AppError, User>
          }

      // Only a failed grants query is returned as a Left; a failed user lookup uses User.DEFAULT.
      when (allGrantsResponse) {
        is Either.Right -> {
          // Data that is null gives an empty list for the whole result.
          val grantsWithClaimStatus =
            allGrantsResponse.value.data?.let { allGrantsData ->
              val userData = when (userResult) {
                is Either.Right -> userResult.value
                is Either.Left -> User.DEFAULT
              }
              // Transactions are sorted newest first and then grouped by grant id, so each
              // firstOrNull below returns the most recent match in its group. Every group holds at
              // least one transaction, so the final first() cannot fail. Points are deduplicated
              // the same way, keeping the newest per grant id.
              val (grantTransactions, pointTransactions) =
                (
                  allGrantsData.transaction
                    .sortedByDescending { it.grantTransaction.updatedAt.toEpochSeconds() }
                    .groupBy { it.grantTransaction.grant?.grant?.grantId }
                    .map { transactions ->
                      transactions.value.run {
                        // Scenario 1: A pending transaction should always take priority.
                        firstOrNull { it.grantTransaction.status == transactionStatusEnum_enum.pending }
                          // Scenario 2: A recently updated transaction (mined, failed, pending, and so on)
                          ?: firstOrNull {
                            // Picks a transaction updated after now minus 15, on the same time
                            // scale as the clock. Example: with now = 1000, an update at 990
                            // qualifies because 990 is after 985.
                            Epoch(it.grantTransaction.updatedAt.toEpochSeconds())
                              .isAfter(Epoch(mapClaimable.clock.now() - 15L))
                          }
                          // Scenario 3: A mined/confirmed claim
                          ?: firstOrNull {
                            (
                              (it.grantTransaction.status == transactionStatusEnum_enum.mined) ||
                                (it.grantTransaction.status == transactionStatusEnum_enum.confirmed)
                              ) &&
                              it.grantTransaction.type == transactionTypeEnum_enum.vestingV2
                          }
                          // Scenario 4: A mined/confirmed reservation
                          ?: firstOrNull {
                            (
                              (it.grantTransaction.status == transactionStatusEnum_enum.mined) ||
                                (it.grantTransaction.status == transactionStatusEnum_enum.confirmed)
                              ) &&
                              it.grantTransaction.type == transactionTypeEnum_enum.vestingV2Reserve
                          }
                          ?: first()
                      }
                    }
                    .map { it.grantTransaction }
                  ) to
                  allGrantsData.transactionVestingPoints
                    .sortedByDescending { it.pointTransaction.updatedAt.toEpochSeconds() }
                    .distinctBy { it.pointTransaction.grant.grant.grantId }
                    .map { it.pointTransaction }

              // Only vestingV2 and vestingV2Reserve transactions are passed to the legacy mapper;
              // all deduplicated point transactions go with them.
              val legacyGrantsAndPoints =
                (
                  grantTransactions.filter {
                    // Other types, such as welcomeGrant, stay in grantTransactions for the welcome
                    // grant search further down.
                    it.type == transactionTypeEnum_enum.vestingV2 ||
                      it.type == transactionTypeEnum_enum.vestingV2Reserve
                  } to pointTransactions
                  )
                  .let { (legacyGrants, legacyPoints) ->
                    mapClaimable.mapGrants(
                      grants = legacyGrants,
                      points = legacyPoints,
                      hasWallet = userData.eoaWalletAddress
                    )
                  }

              // Each backend grant becomes one Reward. associateBy then plus lets a legacy entry
              // with the same id replace the backend one, because map plus keeps the right-hand
              // value.
              allGrantsData.grant
                .map { it.grant }
                .map {
                  // Inside with, the grant's own properties are read unqualified. The locals below
                  // shadow dateStart and dateEnd with their epoch-second values.
                  with(it) {
                    val dateStart = dateStart.toEpochSeconds()
                    val dateEnd = dateEnd.toEpochSeconds()
                    // The status comes only from the start and end times; transactions are not
                    // considered here.
                    val grantStatus =
                      mapClaimable.grantStatusMapper.fromDates(
                        dateStartEpochSeconds = dateStart,
                        dateEndEpochSeconds = dateEnd
                      )
                    // Missing counts count as zero. Example: 3 pure claims and a null reserved
                    // count give 3.
                    val totalClaimed =
                      (totalPureClaimings ?: 0) + (totalReservedClaimings ?: 0)
                    val totalReserved = totalReservations ?: 0
                    // Entries built from backend grants never carry a claimable transaction.
                    val claimableTransaction = Reward.ClaimableTransaction.EMPTY
                    // Only the exact string "genesis" maps to GENESIS; every other value,
                    // including an unknown one, maps to STANDARD.
                    val grantType =
                      when (type) {
                        "genesis" -> Reward.Grant2.GrantType.GENESIS
                        else -> Reward.Grant2.GrantType.STANDARD
                      }
                    // A null maxReservations means Unlimited; otherwise the count is converted
                    // with toInt into Limited.
                    val limit =
                      maxReservations?.let { reservations ->
                        Reward.Limit.Limited(reservations.toInt())
                      } ?: Reward.Limit.Unlimited

                    // With this flag on, every backend grant becomes a Point. That makes the
                    // Grant2-only check further down skip the welcome grant logic.
                    if (mapClaimable.featureFlags.isEnabled(FeatureFlag.DisableGrantsFlag)) {
                      Reward.Point(
                        id = GrantId(grantId),
                        amount = amountToken,
                        startTimeSeconds = dateStart,
                        endTimeSeconds = dateEnd,
                        status = grantStatus,
                        claims = totalClaimed,
                        reservations = totalReserved,
                        limit = limit,
                        cooldownEndTimeSeconds = 0,
                        claimableTransaction = claimableTransaction
                      )
                    } else {
                      // Carries the same fields as the Point branch, plus the grant type.
                      Reward.Grant2(
                        id = GrantId(grantId),
                        amount = amountToken,
                        startTimeSeconds = dateStart,
                        endTimeSeconds = dateEnd,
                        status = grantStatus,
                        claims = totalClaimed,
                        reservations = totalReserved,
                        limit = limit,
                        cooldownEndTimeSeconds = 0,
                        claimableTransaction = claimableTransaction,
                        type = grantType,
                      )
                    }
                  }
                }
                .associateBy { it.id }
                .plus(legacyGrantsAndPoints.associateBy { it.id })
                .let { grantsById ->
                  var allGrants = grantsById.values.toList().sortedBy { it.dateStart.value }

                  // Alpha and beta grants
                  if (mapClaimable.featureFlags.isEnabled(FeatureFlag.IsWldLaunchedFlag)) {
                    // A balance that is not numeric, or is zero or less, adds no alpha entry.
                    // Example: "12.5" gives the amount "$12.5", because the first dollar sign is
                    // literal text.
                    userData.webAppMigrationBalanceUsd.toBigDecimalOrNull()
                      ?.takeIf { it > BigDecimal.ZERO }
                      ?.let { balance ->
                        val alphaGrantAmount = "$$balance"
                        // The alpha entry is added after the sort by start time; the final
                        // sortedBy puts it back in order.
                        allGrants =
                          allGrants.plus(
                            Reward.Grant2(
                              id = GrantId("alpha_grant"),
                              amount = alphaGrantAmount,
                              startTimeSeconds =
                                LocalDate.of(2021, Month.JANUARY, 1).epochSeconds(),
                              endTimeSeconds =
                                LocalDate.of(2022, Month.JANUARY, 1).epochSeconds() - 1,
                              status =
                                if (mapClaimable.featureFlags.isEnabled(FeatureFlag.IsAlphaGrantClaimedFlag)) {
                                  // The flag alone decides whether the alpha entry shows as
                                  // claimed or as in the future.
                                  GrantStatus.CLAIMED
                                } else {
                                  GrantStatus.IN_FUTURE
                                },
                              claims = 0,
                              reservations = 0,
                              limit = Reward.Limit.Unspecified,
                              cooldownEndTimeSeconds = 0,
                              claimableTransaction = Reward.ClaimableTransaction.EMPTY,
                              type = Reward.Grant2.GrantType.ALPHA,
                            )
                          )
                      }

                    // The beta entry appears only when the vesting history is not empty. Its
                    // amount is formatted from every history amount, and its status is always
                    // CLAIMED.
                    allGrantsData.userVestingHistory
                      .takeIf { it.isNotEmpty() }
                      ?.let { history ->
                        allGrants =
                          allGrants.plus(
                            Reward.Grant2(
                              id = GrantId("beta_grant"),
                              amount =
                                mapClaimable.grantAmountFormatter.format(
                                  history.map { it.amount }
                                ),
                              startTimeSeconds =
                                LocalDate.of(2022, Month.JANUARY, 1).epochSeconds(),
                              endTimeSeconds =
                                LocalDate.of(2023, Month.JANUARY, 1).epochSeconds() - 1,
                              status = GrantStatus.CLAIMED,
                              claims = 0,
                              reservations = 0,
                              limit = Reward.Limit.Unspecified,
                              cooldownEndTimeSeconds = 0,
                              claimableTransaction = Reward.ClaimableTransaction.EMPTY,
                              type = Reward.Grant2.GrantType.BETA
                            )
                          )
                      }
                  }

                  // The welcome grant is built from these backend details, not from the grants
                  // list.
                  val detailsWelcomeGrant = allGrantsData.detailsWelcomeGrant
                  val welcomeGrantMapper = mapClaimable.welcomeGrantMapper
                  // Keeps only Grant2 entries; the welcome grant helpers and the conflict resolver
                  // work on this list.
                  val grants = allGrants.filterIsInstance<Reward.Grant2>()
                  // If any entry is not a Grant2, for example a Point, the list is returned
                  // unchanged without a welcome grant.
                  if (allGrants.size != grants.size) {
                    allGrants
                  } else {
                    // grantTransactions is sorted newest first, so this picks the most recent
                    // welcome grant transaction.
                    val tx =
                      grantTransactions.firstOrNull {
                        it.type == transactionTypeEnum_enum.welcomeGrant
                      }
                    val grantType = Reward.Grant2.GrantType.WELCOME
                    // Branches are checked in order: first a claimable welcome grant, then a
                    // tracked welcome transaction. A null result falls back to allGrants through
                    // the elvis below.
                    when {
                      // 2. The user can claim the welcome grant
                      detailsWelcomeGrant.canUserClaim -> {
                        // - status: ready to claim
                        val amount =
                          detailsWelcomeGrant.amount
                            ?.let { CoinAmount.parseOrError(9, it).getOrElse { CoinAmount.ZERO } }
                            ?.toDisplayString(welcomeGrantMapper.amountFormat)
                            ?: run {
                              // When the backend gives no amount, the code logs it and shows "1".
                              // An amount that fails to parse becomes zero instead.
                              welcomeGrantMapper.logger.log(
                                logMessage(
                                  LogTag.Grants,
                                  "Didn't receive amount for welcome grant from backend! Defaulting to amount of 1."
                                )
                              )
                              "1"
                            }
                        // now anchors both the window for the new entry and the search for
                        // neighbouring welcome grants.
                        val now = welcomeGrantMapper.clock.now()
                        val pastWelcomeGrant = findMostRecentPastWelcomeGrantTx(now, grants)
                        val upcomingWelcomeGrant = findUpcomingWelcomeGrantTx(now, grants)
                        // The window starts one second after the previous welcome grant ended.
                        // Example: a past grant ending at 5000 gives a start of 5001. With no past
                        // grant, the start is now minus 900 seconds.
                        val startTime: Long =
                          pastWelcomeGrant?.run { endTimeSeconds + 1 }
                            ?: run { now - 60 * 15L }
                        // The end is 900 seconds, or 15 minutes, after now.
                        val endTime: Long = 60 * 15L + now
                        // The ready-to-claim entry is built first, so the conflict resolver can
                        // compare it with the upcoming one.
                        val welcomeGrantReward =
                          Reward.Grant2(
                            id = GrantId("welcome_grant"),
                            amount = amount,
                            startTimeSeconds = startTime,
                            endTimeSeconds = endTime,
                            status = GrantStatus.READY_TO_CLAIM,
                            claims = 0,
                            reservations = 0,
                            limit = Reward.Limit.Unspecified,
                            cooldownEndTimeSeconds = 0,
                            claimableTransaction = Reward.ClaimableTransaction.EMPTY,
                            type = grantType,
                          )

                        (
                          upcomingWelcomeGrant?.let { upcomingWelcomeGrantTx ->
                            welcomeGrantMapper.resolveWelcomeGrantConflict(
                              grants,
                              grantTransactions,
                              upcomingWelcomeGrantTx,
                              welcomeGrantReward
                            )
                          } ?: grants
                          )
                          .plus(welcomeGrantReward)
                          .sortedBy { it.dateStart.value }
                      }
                      // 3. A welcome grant transaction exists
                      tx != null && welcomeGrantMapper.transactionStatusMapper.map(tx.status).isTracked() -> {
                        // The cooldown end is parsed only when the backend sent one.
                        val cooldownEnd =
                          detailsWelcomeGrant.coolDownUntil?.let { Epoch(it.parseEpochSeconds()) }
                        // The claim time is the transaction's last update and stands in for now in
                        // the searches below.
                        val claimTime = tx.updatedAt.toEpochSeconds()
                        val pastWelcomeGrant = findMostRecentPastWelcomeGrantTx(claimTime, grants)
                        val upcomingWelcomeGrant = findUpcomingWelcomeGrantTx(claimTime, grants)
                        // Example: a claim at 2000 with no earlier welcome grant starts at 2000.
                        // Without a cooldown it ends at 2900.
                        val startTime = pastWelcomeGrant?.run { endTimeSeconds + 1 } ?: claimTime
                        // End time is the backend's cool-down, or 15 minutes after the claim
                        val endTime: Long =
                          cooldownEnd?.value ?: run {
                            // The missing cooldown is logged before the code falls back to the
                            // default end time.
                            welcomeGrantMapper.logger.log(
                              logMessage(
                                LogTag.Grants,
                                "CoolDownUntil not returned for Welcome Grant that was claimed!"
                              )
                            )
                            60 * 15L + claimTime
                          }
                        // The amount comes from the transaction's linked grant and defaults to "1"
                        // when that is missing.
                        val amount = tx.grant?.grant?.amountToken ?: "1"
                        // Unlike the other entries, the status here depends on the transaction's
                        // type and status as well as the time window. Fees are always treated as
                        // payable.
                        val status =
                          welcomeGrantMapper.grantStatusMapper.fromTransaction(
                            tx.type,
                            tx.status,
                            startTime,
                            endTime,
                            canPayFees = true
                          )

                        val welcomeGrant =
                          Reward.Grant2(
                            id = GrantId("welcome_grant"),
                            amount = amount,
                            startTimeSeconds = startTime,
                            endTimeSeconds = endTime,
                            status = status,
                            claims = 0,
                            reservations = 0,
                            limit = Reward.Limit.Unspecified,
                            cooldownEndTimeSeconds = 0,
                            claimableTransaction =
                              tx.run {
                                // Records the transaction's id, its mapped status and its update
                                // time, so the entry shows the tracked claim.
                                Reward.ClaimableTransaction(
                                  id = id.toString(),
                                  status = welcomeGrantMapper.transactionStatusMapper.map(this.status),
                                  transactionTimeStamp = updatedAt.toEpochSeconds()
                                )
                              },
                            type = grantType,
                          )

                        (
                          upcomingWelcomeGrant?.let { upcomingWelcomeGrantTx ->
                            welcomeGrantMapper.resolveWelcomeGrantConflict(
                              grants,
                              grantTransactions,
                              upcomingWelcomeGrantTx,
                              welcomeGrant
                            )
                          } ?: grants
                          )
                          .plus(welcomeGrant)
                          .sortedBy { it.dateStart.value }
                      }
                      // 1. Nothing claimed in the past? (no need to show anything)
                      else -> null
                    }
                      ?: allGrants
                  }
                }
                .sortedBy { it.dateStart.value }
            } ?: emptyList()

          // Returns the sorted list. It is empty when the response had no data.
          Either.Right(value = grantsWithClaimStatus)
        }
        is Either.Left -> allGrantsResponse
      }
    }

  /**
   * The four arguments go to the mutation in order, followed by the preferred Ethereum network. A
   * Left from mutate passes through map unchanged.
   */
  override suspend fun claimGrant(
    identityId: String,
    rewardId: String,
    signedCommitment: String,
    rewardAmount: String
  ): Either<AppError, String> =
    withContext(ioDispatcher) {
      // A response with no data or no transaction id gives an empty string, not an error.
      apolloClient
        .mutate(
          ClaimGrantMutation(
            identityId,
            rewardId,
            signedCommitment,
            rewardAmount,
            getPreferredEthNetwork().toNetworkEnum()
          )
        )
        .map { response ->
          response.data?.claimVestingV2?.transactionId ?: ""
        }
    }

  /**
   * Sends only the preferred network and reads the transaction id from the claimVestingV2 field of
   * the response.
   */
  override suspend fun reserveGrant(): Either<AppError, String> =
    withContext(ioDispatcher) {
      apolloClient
        .mutate(
          ReserveGrantMutation(
            network = getPreferredEthNetwork().toNetworkEnum()
          )
        )
        .map { response ->
          response.data?.claimVestingV2?.transactionId ?: ""
        }
    }

  /**
   * Formats the total of all vesting history amounts with the injected formatter. Missing history
   * gives an empty string.
   */
  override suspend fun getVestingHistoryTotal(): Either<AppError, String> =
    withContext(ioDispatcher) {
      apolloClient
        .query(UserVestingHistoryQuery())
        .map { response ->
          response.data?.userVestingHistory
            ?.let { history -> mapBetaGrantAmount.format(history.map { it.amount }) } ?: ""
        }
    }

  /**
   * Works like reserveGrant: it sends the network and returns the transaction id, or an empty
   * string.
   */
  override suspend fun claimOrReservePoints(): Either<AppError, String> =
    withContext(ioDispatcher) {
      apolloClient
        .mutate(
          ClaimOrReservePointsMutation(
            network = getPreferredEthNetwork().toNetworkEnum()
          )
        )
        .map { response ->
          response.data?.claimVestingV2?.transactionId ?: ""
        }
    }
}
