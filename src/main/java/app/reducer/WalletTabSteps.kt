package app.reducer

import app.backup.flow.NavigationAction
import app.store.middleware.EffectScope
import app.tokens.ui.WalletTabAction
import app.menu2.TransactionType
import app.wallet5.WalletOptionSelectedAction

// The follow-up actions WalletReducer dispatches for the wallet tab's actions. Each gives the
// action to dispatch next, like the other providers of this package.

/** Start, first step: the wallet overview loads. */
internal object TokenAction : () -> Any {
    override fun invoke(): Any = WalletTabAction.Dismiss
}

/** Start, second step: the pending transactions are watched. */
internal object IdleAction : () -> Any {
    override fun invoke(): Any = WalletTabAction.Confirm
}

/** Start, third step: whether the user has invested is loaded. */
internal object ChecksAction : () -> Any {
    override fun invoke(): Any = WalletTabAction.Resume
}

/** Reset, first step: the pending transactions are no longer watched. */
internal object WithdrawAction : () -> Any {
    override fun invoke(): Any = WalletTabAction.Submit
}

/** Reset, second step: the tab starts again. */
internal object ProcessingStateAction : () -> Any {
    override fun invoke(): Any = WalletTabAction.Start
}

/** Stop: the pending transactions are no longer watched. */
internal object IdleStateAction : () -> Any {
    override fun invoke(): Any = WalletTabAction.Submit
}

/** Refresh: the wallet overview loads again. */
internal object ChecksStateAction : () -> Any {
    override fun invoke(): Any = WalletTabAction.Dismiss
}

/** Back: leaves the wallet tab. */
internal object DepositButtonAction : () -> Any {
    override fun invoke(): Any = NavigationAction.GoBack
}

/** Close: closes the modal shown over the tab. */
internal object ResultAction : () -> Any {
    override fun invoke(): Any = NavigationAction.CloseModal
}

// The overview's options start their flows as the money page's do (WalletOptionSelectedAction).

/** Additional option BUY. */
internal object EmptyAction : () -> Any {
    override fun invoke(): Any = WalletOptionSelectedAction(TransactionType.BUY)
}

/** Additional option SEND. */
internal object DepositAction : () -> Any {
    override fun invoke(): Any = WalletOptionSelectedAction(TransactionType.SEND)
}

/** Additional option DEPOSIT. */
internal object TokenSaveAction : () -> Any {
    override fun invoke(): Any = WalletOptionSelectedAction(TransactionType.DEPOSIT)
}

/** Additional option WITHDRAW. */
internal object HistoryAction : () -> Any {
    override fun invoke(): Any = WalletOptionSelectedAction(TransactionType.WITHDRAW)
}

/**
 * Resume: loads whether the user has invested. A failed load ends the effect through the scope
 * (an ErrorOccurred action).
 */
internal class VerificationLoader(private val owner: WalletReducer) {
    suspend fun load(scope: EffectScope): Any =
        WalletTabAction.InvestStatusLoaded(scope.unwrap(owner.hasInvested.execute()))
}
