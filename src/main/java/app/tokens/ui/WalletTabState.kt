package app.tokens.ui

import app.wallet.tokens.ClaimRewardsPageState
import app.wallet.tokens.ClaimRewardsStatus
import app.wallet.tokens.WalletTokens
import arrow.optics.Lens
import arrow.optics.Optional
import java.math.BigDecimal

/**
 * State of the wallet tab: the loaded tokens with their USD total, the WLD reservation, the
 * claim-rewards progress, which card is expanded and the chart interval chosen per token.
 */
data class WalletTabState(
    val tokens: List<WalletTokens.Token>,
    val usdBalance: String,
    val lanbetorReservation: String,
    val usersCount: BigDecimal,
    val isUserVerified: Boolean,
    val amountKind: AmountKind,
    val claimRewards: ClaimRewardsPageState,
    val selectedIntervals: SelectedIntervals,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingTabData: Boolean,
    val isLoadingBalances: Boolean,
    val isTokenDetailsLoading: Boolean,
    val isTokenDetailsLoaded: Boolean,
    val hasInvested: Boolean,
    val isStopped: Boolean,
    val selectedTokenName: String?,
) {
    companion object {
        /**
         * Nothing loaded yet: no tokens, zero amounts, every card collapsed and no claim running.
         */
        val DEFAULT = WalletTabState(
            tokens = emptyList(),
            usdBalance = "0.00",
            lanbetorReservation = "0",
            usersCount = BigDecimal.ZERO,
            isUserVerified = false,
            amountKind = AmountKind.None,
            claimRewards = ClaimRewardsPageState(emptyList(), ClaimRewardsStatus.INITIAL),
            selectedIntervals = SelectedIntervals.EMPTY,
            isLoading = false,
            isRefreshing = false,
            isLoadingTabData = false,
            isLoadingBalances = false,
            isTokenDetailsLoading = false,
            isTokenDetailsLoaded = false,
            hasInvested = false,
            isStopped = false,
            selectedTokenName = null,
        )

        val tokens: Lens<WalletTabState, List<WalletTokens.Token>> =
            Lens(get = { it.tokens }, set = { state, value -> state.copy(tokens = value) })
        val amountKind: Lens<WalletTabState, AmountKind> =
            Lens(get = { it.amountKind }, set = { state, value -> state.copy(amountKind = value) })
        val selectedIntervals: Lens<WalletTabState, SelectedIntervals> =
            Lens(get = { it.selectedIntervals }, set = { state, value -> state.copy(selectedIntervals = value) })
        val isTokenDetailsLoading: Lens<WalletTabState, Boolean> =
            Lens(get = { it.isTokenDetailsLoading }, set = { state, value -> state.copy(isTokenDetailsLoading = value) })
        val isTokenDetailsLoaded: Lens<WalletTabState, Boolean> =
            Lens(get = { it.isTokenDetailsLoaded }, set = { state, value -> state.copy(isTokenDetailsLoaded = value) })
    }
}

/**
 * The element at [index] of a list the lens focuses on; an index outside the list (such as the -1
 * of a failed indexOfFirst) focuses nothing, so set and modify leave the state as it is.
 */
operator fun <S, A> Lens<S, List<A>>.get(index: Int): Optional<S, A> =
    this compose Optional(
        getOption = { list: List<A> -> arrow.core.Option.fromNullable(list.getOrNull(index)) },
        set = { list: List<A>, value: A -> if (index in list.indices) list.toMutableList().also { it[index] = value } else list },
    )
