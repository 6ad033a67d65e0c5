package app.tokens.ui

import app.identity.Identifier
import app.menu2.TransactionType
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.PendingReward
import app.wallet.tokens.WalletTokens
import java.math.BigDecimal

/**
 * Sealed, so every action is declared here, and a when over it can be exhaustive without an else
 * branch.
 */
sealed interface WalletTabAction {

    object OnClickSwap : WalletTabAction

    object Start : WalletTabAction
    object Stop : WalletTabAction

    object Close : WalletTabAction

    object RedeemSend : WalletTabAction

    object RedeemSubmit : WalletTabAction

    object Refresh : WalletTabAction

    data class OnCardClicked(
        val state: AmountKind,
    ) : WalletTabAction

    data class WalletTabLoaded(
        val tokens: List<WalletTokens.Token>,
        val totalAmountInUsd: String,
        val lanbetorUsersCount: BigDecimal,
        val pendingRewards: List<PendingReward>,
        val isUserVerified: Boolean,
        val lanbetorReservationTotalAmount: String
    ) : WalletTabAction

    /**
     * The star projection lets one list mix identifiers of different types.
     */
    data class TransactionsStatusChange(
        val update: List<Identifier<*>>
    ) : WalletTabAction

    object Load : WalletTabAction

    /** Every pending transaction has settled (DefaultOverviewState): the wallet overview loads again. */
    object Dismiss : WalletTabAction

    /** Stop watching the pending transactions, then start the tab again. */
    object Reset : WalletTabAction

    /** Start watching the pending transactions (stream "home/wallet-tab"). */
    object Confirm : WalletTabAction

    /** Stop watching the pending transactions. */
    object Submit : WalletTabAction

    /** Load whether the user has invested (InvestStatusLoaded). */
    object Resume : WalletTabAction

    /** Back from the wallet tab. */
    object Back : WalletTabAction

    data class OnAdditionalOptionsClicked(
        val actionType: TransactionType
    ) : WalletTabAction

    object Init : WalletTabAction

    object Retry : WalletTabAction

    object HideTokenSoldSheet : WalletTabAction

    object FullyInvestedRefresh : WalletTabAction

    /**
     * As a data class, two loads carrying the same flag compare equal.
     */
    data class InvestStatusLoaded(
        val hasInvested: Boolean
    ) : WalletTabAction

    data class SelectedGraphInterval(
        val tokenName: String,
        val interval: ChartInterval
    ) : WalletTabAction

}
