package app.tokens.ui

import app.wallet.tokens.ClaimRewardsPageState
import app.wallet.tokens.ClaimRewardsStatus
import app.wallet.tokens.WalletTokens
import arrow.optics.Lens
import arrow.optics.Optional
import arrow.optics.dsl.index
import arrow.optics.typeclasses.Index
import java.math.BigDecimal

/**
 * The wallet tab's part of the app state: the loaded tokens with the balance totals, which card is
 * expanded, the reward claim, the token details loading flags and the chart interval per token.
 * WalletTabAction.WalletTabLoaded fills the totals; Stop marks the tab stopped until the next load.
 */
data class WalletTabState(
    val usdBalance: String,
    val tokens: List<WalletTokens.Token>,
    val usersCount: BigDecimal,
    val isUserVerified: Boolean,
    val claimRewards: ClaimRewardsPageState,
    val lanbetorReservation: String,
    val isStopped: Boolean,
    val selectedTokenName: String?,
    val hasInvested: Boolean,
    val amountKind: AmountKind,
    val isTokenDetailsLoading: Boolean,
    val isTokenDetailsLoaded: Boolean,
    val selectedIntervals: SelectedIntervals,
) {
    companion object {
        /** Nothing loaded: no tokens, zero totals, every card collapsed, no claim running. */
        val DEFAULT = WalletTabState(
            usdBalance = "0.00",
            tokens = emptyList(),
            usersCount = BigDecimal.ZERO,
            isUserVerified = false,
            claimRewards = ClaimRewardsPageState(pendingRewards = emptyList(), status = ClaimRewardsStatus.INITIAL),
            lanbetorReservation = "0",
            isStopped = false,
            selectedTokenName = null,
            hasInvested = false,
            amountKind = AmountKind.None,
            isTokenDetailsLoading = false,
            isTokenDetailsLoaded = false,
            selectedIntervals = SelectedIntervals.EMPTY,
        )

        val tokens: Lens<WalletTabState, List<WalletTokens.Token>> =
            Lens(get = { it.tokens }, set = { state, tokens -> state.copy(tokens = tokens) })
        val amountKind: Lens<WalletTabState, AmountKind> =
            Lens(get = { it.amountKind }, set = { state, kind -> state.copy(amountKind = kind) })
        val isTokenDetailsLoading: Lens<WalletTabState, Boolean> =
            Lens(get = { it.isTokenDetailsLoading }, set = { state, loading -> state.copy(isTokenDetailsLoading = loading) })
        val isTokenDetailsLoaded: Lens<WalletTabState, Boolean> =
            Lens(get = { it.isTokenDetailsLoaded }, set = { state, loaded -> state.copy(isTokenDetailsLoaded = loaded) })
        val selectedIntervals: Lens<WalletTabState, SelectedIntervals> =
            Lens(get = { it.selectedIntervals }, set = { state, intervals -> state.copy(selectedIntervals = intervals) })
    }
}

/** The element at [i] of a list in focus; an index outside the list focuses nothing. */
operator fun <S, A> Lens<S, List<A>>.get(i: Int): Optional<S, A> = index(Index.list(), i)
