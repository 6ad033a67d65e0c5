/*
 * Folds wallet-tab actions into a new immutable WalletTabState with no side effects, using copy
 * and optic set/modify calls. The two extension helpers find a token by the first entry whose
 * symbol matches. reduce chains those helpers for token-detail events. Actions it does not match,
 * inside or outside WalletTabAction, return the state unchanged.
 */
package app.tokens.ui

import app.tokens.ui.AmountKind
import app.wallet.tokens.WalletTokens
import app.wallet.tokens.favourite
import app.wallet.tokens.pendingTransaction
import app.wallet.tokens.stats

/**
 * Replaces the first token with the same symbol, or appends the incoming token when none matches.
 */
fun WalletTabState.upsertToken(tokenSymbol: WalletTokens.TokenSymbol, token: WalletTokens.Token): WalletTabState {
    val tokenIndex = tokens.indexOfFirst { it.meta.symbol == tokenSymbol }
    // A token the tab does not hold yet (a page opened by a link before the tab loaded) is added.
    if (tokenIndex < 0) return copy(tokens = tokens + token)
    // For example, if the loaded token has 30 stats entries and the incoming one has 7, the result
    // is the incoming token carrying the 30 entries. On a tie or a larger incoming list, the
    // incoming token is kept as is.
    return WalletTabState.tokens[tokenIndex].modify(this) { lastToken ->
        // Keep the already loaded stats when they hold more entries than the incoming token's.
        if (lastToken.stats.size > token.stats.size) token.copy(stats = lastToken.stats) else token
    }
}

/**
 * Changes only the favourite flag of the first token whose symbol matches.
 */
fun WalletTabState.updateFavourite(tokenSymbol: WalletTokens.TokenSymbol, favourite: Boolean): WalletTabState {
    val tokenIndex = tokens.indexOfFirst { it.meta.symbol == tokenSymbol }
    val tokenFavouriteOptics = WalletTabState.tokens[tokenIndex] compose WalletTokens.Token.favourite
    return tokenFavouriteOptics.set(this, favourite)
}

/**
 * Dispatches first on whether the action is a WalletTabAction, then on its concrete type. Every
 * branch builds a new state.
 */
internal fun reduce(
    state: WalletTabState,
    action: Any
): WalletTabState =
    when (action) {
        is WalletTabAction    -> when (action) {
            is OptionEvent -> state

            is WalletTabAction.OnCardClicked -> {
                // Acts as a toggle. Clicking the card whose kind is already selected resets it to
                // AmountKind.None, and any other kind becomes the selection.
                if (action.state == state.amountKind) {
                    WalletTabState.amountKind.set(state, AmountKind.None)
                } else {
                    WalletTabState.amountKind.set(state, action.state)
                }
            }
            is WalletTabAction.WalletTabLoaded -> state.copy(
                usdBalance = action.totalAmountInUsd,
                tokens = action.tokens,
                usersCount = action.lanbetorUsersCount,
                isUserVerified = action.isUserVerified,
                claimRewards = state.claimRewards.copy(
                    pendingRewards = action.pendingRewards
                ),
                lanbetorReservation = action.lanbetorReservationTotalAmount,
                isStopped = false,
                selectedTokenName = null
            )
            is RewardEvent        -> state.copy(
                claimRewards = when (action) {
                    is RewardEvent.PendingRewardsUpdated ->
                        state.claimRewards.copy(pendingRewards = action.pendingRewards)
                    is RewardEvent.ClaimRewardsStatusUpdated ->
                        state.claimRewards.copy(status = action.status)
                    else -> state.claimRewards
                }
            )
            is WalletIntent       -> when (action) {
                // These intents are accepted but leave the state unchanged.
                WalletIntent.TokenDetailsLoaded, WalletIntent.Clicked, WalletIntent.ScreenOpened, is WalletIntent.ItemClicked, is WalletIntent.ActionClicked -> state
                is WalletIntent.TokenDetails ->
                    state.copy(isUserVerified = action.isVerified)
                        .upsertToken(tokenSymbol = WalletTokens.TokenSymbol.WLD, token = action.token)
                is WalletIntent.TokenMapLoaded -> {
                    // The stats always go onto the WLD token, and the other fields of that token
                    // are kept.
                    val wldIndex = state.tokens.indexOfFirst { it.meta.symbol == WalletTokens.TokenSymbol.WLD }
                    WalletTabState.tokens[wldIndex].modify(state) { token ->
                        token.copy(stats = action.stats)
                    }
                }
            }
            is TokenDetailsEvent.AllStatsLoaded -> {
                // Unlike upsertToken, this replaces the stats wholesale even when the new list is
                // shorter.
                val tokenIndex = state.tokens.indexOfFirst { it.meta.symbol == action.tokenSymbol }
                val optics = WalletTabState.tokens[tokenIndex] compose WalletTokens.Token.stats
                with(optics) {
                    set(state, action.stats)
                }
            }
            is TokenDetailsEvent.TokenDetailsLoaded -> {
                // Upserting first ensures the token exists before the favourite, loading flags and
                // pending transaction are written. The index is looked up again below, after the
                // upsert, because an appended token had no index in the incoming state.
                state.upsertToken(tokenSymbol = action.tokenSymbol, token = action.token)
                    .updateFavourite(tokenSymbol = action.tokenSymbol, favourite = action.favourite)
                    .let { WalletTabState.isTokenDetailsLoading.set(it, false) }
                    .let { WalletTabState.isTokenDetailsLoaded.set(it, true) }
                    .let { state ->
                        val tokenIndex = state.tokens.indexOfFirst { it.meta.symbol == action.tokenSymbol }
                        // The pending transaction data from the action overwrites the token's
                        // previous value.
                        val optics = WalletTabState.tokens[tokenIndex] compose WalletTokens.Token.pendingTransaction
                        with(optics) {
                            set(state, action.pendingTransactionData)
                        }
                    }
            }
            is WalletTabAction.SelectedGraphInterval -> {
                // The intervals map is copied into a mutable one, so the previous state's map is
                // never altered.
                WalletTabState.selectedIntervals.modify(state) { selectedIntervals ->
                    val mtable = selectedIntervals.intervalsMap.toMutableMap()
                    // The token name is wrapped as the key. Each key keeps one interval, and a
                    // later selection for the same name overwrites the earlier one.
                    mtable[WalletTokens.ContractAddress(address = action.tokenName)] = action.interval
                    SelectedIntervals(intervalsMap = mtable)
                }
            }
            is FavouriteEvent.UpdateFavouriteToken ->
                state.updateFavourite(tokenSymbol = action.tokenSymbol, favourite = action.favourite)
            is WalletTabAction.InvestStatusLoaded -> state.copy(hasInvested = action.hasInvested)
            // Stop only raises the flag. A later WalletTabLoaded clears it again and resets
            // selectedTokenName.
            WalletTabAction.Stop -> state.copy(isStopped = true)
            else -> state
        }
        else -> state
    }
