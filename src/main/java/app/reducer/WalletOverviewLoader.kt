/*
 * Builds the wallet tab's loaded state by running five lookups concurrently on the reducer's
 * background dispatcher, then wraps the combined result in an effect. A failed lookup falls back
 * to an empty or zero value, so one failure does not abort the load. Airdrops are attached to
 * tokens by symbol before pending rewards are derived from them.
 */
package app.reducer

import app.functional.Either
import app.store.middleware.EffectScope as AsyncResultKt
import app.tokens.ui.WalletTabAction
import app.wallet.tokens.ClaimRewardsStep
import app.wallet.tokens.PendingReward
import app.wallet.tokens.WalletTokens
import concurrency.Deferreds
import coroutines.CoroutineUtils
import effects.Effects
import java.math.BigDecimal
import progress.Airdrop

class WalletOverviewLoader(
  private val repository: WalletReducer
) {
  suspend fun load(event: AsyncResultKt): Any? {
    return CoroutineUtils.withDispatcher(repository.backgroundDispatcher) {
      val tokens = CoroutineUtils.async(this) {
        when (val r = repository.loadOptimismWalletTokens.execute()) {
          is Either.Right -> r.value
          is Either.Left -> WalletTokens.EMPTY
        }
      }
      val airdrops = CoroutineUtils.async(this) {
        when (val r = repository.queryAirdrops.execute()) {
          is Either.Right -> r.value
          is Either.Left -> emptyList()
        }
      }
      val usersCount = CoroutineUtils.async(this) {
        when (val r = repository.loadLanbetorUsersCount.execute()) {
          is Either.Right -> r.value
          is Either.Left -> BigDecimal.ZERO
        }
      }
      val isVerified = CoroutineUtils.async(this) {
        // Verification is the only lookup passed through the event's unwrap rather than matched as
        // an Either.
        event.unwrap(repository.isUserVerified.isVerified())
      }
      val reservedAmount = CoroutineUtils.async(this) {
        when (val r = repository.lanbetorReservationTotalAmount.execute()) {
          is Either.Right -> r.value
          is Either.Left -> ""
        }
      }
      // All five loads are awaited together; the results come back in the order given
      val results = Deferreds.awaitAll(listOf(tokens, airdrops, usersCount, isVerified, reservedAmount))
      // The casts rely on the list order above, so reordering the deferreds needs matching index
      // changes.
      val tokenList = results[0] as WalletTokens
      val dropList = results[1] as List<Airdrop>
      val pendingUsers = results[2] as BigDecimal
      val userVerified = results[3] as Boolean
      val totalProcessing = results[4] as String
      // Each token keeps only the airdrops whose mappedSymbol equals its own symbol; a token with
      // no match gets an empty list.
      val tokensWithDrops = tokenList.tokens.map { it.copy(drops = dropList.filter { drop -> drop.mappedSymbol == it.meta.symbol }) }
      Effects.effect {
        // USDC and WLD tokens yield no pending rewards but still appear in the emitted token list.
        val filtered = tokensWithDrops.filterNot { it.meta.symbol.isUSDC() || it.meta.symbol.isWLD() }
        // A level is pending when it has an availableAt but no claimedAt, and each such level
        // becomes a CLAIMABLE reward.
        val pendingClaims = filtered.flatMap { token ->
          token.drops.flatMap { it.levels }
            .filter { it.availableAt != null && it.claimedAt == null }
            .map { PendingReward(token.meta, it, ClaimRewardsStep.CLAIMABLE) }
        }
        WalletTabAction.WalletTabLoaded(
          tokens = tokensWithDrops,
          totalAmountInUsd = tokenList.totalAmountInUSD,
          lanbetorUsersCount = pendingUsers,
          pendingRewards = pendingClaims,
          isUserVerified = userVerified,
          lanbetorReservationTotalAmount = totalProcessing
        )
      }
    }
  }
}
