package app.tokens.ui

import app.tokens.ui.AmountKind
import app.action.AppAction
import app.wallet.tokens.WalletTokens

/**
 * Replaces the token whose symbol matches, but keeps the stored stats when they have more entries,
 * so a lighter payload does not drop loaded stats.
 */
fun WalletTabState.upsertToken(tokenSymbol: String, token: WalletTokens.Token2): WalletTabState {
    val tokenIndex = tokens.indexOfFirst { it.meta.symbol == tokenSymbol }
    return WalletTabState.tokens[tokenIndex].modify(this) { lastToken ->
        // Keep the already loaded stats when they hold more entries than the incoming token's.
        if (lastToken.stats.size > token.stats.size) token.copy(stats = lastToken.stats) else token
    }
}

fun WalletTabState.updateFavourite(tokenSymbol: String, favourite: Boolean): WalletTabState {
    val tokenIndex = tokens.indexOfFirst { it.meta.symbol == tokenSymbol }
    val tokenFavouriteOptics = WalletTabState.tokens[tokenIndex] compose WalletTokens.Token2.favourite
    return tokenFavouriteOptics.set(this, favourite)
}

/**
 * Pure reducer: any action it does not match returns the state as is.
 */
internal fun reduce(
    state: WalletTabState,
    action: Any
): WalletTabState =
    when (action) {
        is WalletTabAction    -> when (action) {
            is OptionEvent -> state

            is WalletTabAction.OnCardClicked -> {
                // Clicking the card that is already selected collapses it to None; any other card
                // becomes the selection.
                if (action.state == state.cardState) {
                    WalletTabState.cardState.set(state, AmountKindHolder.None)
                } else {
                    WalletTabState.cardState.set(state, action.state)
                }
            }
            is WalletTabAction.WalletTabLoaded -> state.copy(
                totalAmountInUsd = action.totalAmountInUsd,
                tokens = action.tokens,
                usersCount = action.usersCount,
                isUserVerified = action.isUserVerified,
                claimRewards = state.claimRewards.copy(
                    pendingRewards = action.pendingRewards
                ),
                reservationTotalAmount = action.reservationTotalAmount,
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
                // These intents leave this state unchanged.
                WalletIntent.Clear, WalletIntent.Reload, WalletIntent.Hide, WalletIntent.Show, is WalletIntent.Sync, is WalletIntent.Ignored -> state
                is WalletIntent.WldTokenUpdated ->
                    state.copy(isUserVerified = action.isVerified)
                        .upsertToken(tokenSymbol = WalletTokens.TokenSymbol.WLD, token = action.token)
                is WalletIntent.StatsLoaded -> {
                    val wldIndex = state.tokens.indexOfFirst { it.meta.symbol == WalletTokens.TokenSymbol.WLD }
                    // Unlike upsertToken, this always overwrites the WLD token's stats, even with
                    // fewer entries.
                    WalletTabState.tokens[wldIndex].modify(state) { token ->
                        token.copy(stats = action.stats)
                    }
                }
            }
            is TokenDetailsEvent.AllStatsLoaded -> {
                val tokenIndex = state.tokens.indexOfFirst { it.meta.symbol == action.tokenSymbol }
                val optics = WalletTabState.tokens[tokenIndex] compose WalletTokens.Token2.stats
                with(optics) {
                    set(state, action.stats)
                }
            }
            is TokenDetailsEvent.TokenDetailsLoaded -> {
                // Steps run in order on the updated state: the token is upserted, its favourite
                // flag set, loading swapped for loaded, then the pending transaction stored on the
                // token matching the symbol.
                state.upsertToken(tokenSymbol = action.tokenSymbol, token = action.token)
                    .updateFavourite(tokenSymbol = action.tokenSymbol, favourite = action.favourite)
                    .let { WalletTabState.isTokenDetailsLoading.set(it, false) }
                    .let { WalletTabState.isTokenDetailsLoaded.set(it, true) }
                    .let { state ->
                        val tokenIndex = state.tokens.indexOfFirst { it.meta.symbol == action.tokenSymbol }
                        val optics = WalletTabState.tokens[tokenIndex] compose WalletTokens.Token2.pendingTransaction
                        with(optics) {
                            set(state, action.pendingTransactionData)
                        }
                    }
            }
            is WalletTabAction.SelectedGraphInterval -> {
                WalletTabState.selectedIntervals.modify(state) { selectedIntervals ->
                    val mtable = selectedIntervals.intervalsMap.toMutableMap()
                    // One interval per token key; a new selection for the same token overwrites
                    // the old one, and the copied map leaves the previous state's map untouched.
                    mtable[WalletTokens.ContractAddress(tokenAddress = action.tokenName)] = action.interval
                    SelectedIntervals(intervalsMap = mtable)
                }
            }
            is TokenOptionEvent.FavouriteChanged ->
                state.updateFavourite(tokenSymbol = action.tokenSymbol, favourite = action.favourite)
            is WalletTabAction.TokenDetailsRetry -> state.copy(hasInvested = action.instance)
            // Only WalletTabLoaded sets isStopped back to false.
            WalletTabAction.Stop -> state.copy(isStopped = true)
            else -> state
        }
        is AppAction.WalletCardSelected -> state.copy(
            cardState = when (action.kind) {
                AmountKind.BALANCE -> AmountKindHolder.Balance
                AmountKind.REWARDS -> AmountKindHolder.Rewards
                AmountKind.RESERVATION -> AmountKindHolder.Reservation
                // A null kind clears the selection, same as a repeated card click.
                null -> AmountKindHolder.None
            }
        )
        else -> state
    }
