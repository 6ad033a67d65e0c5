package app.p2p3

import app.dorbefen.SetVirtualUserIdUseCase
import clipboard.ClipboardAccess
import app.payments.CommissionInfo
import app.payments.Merchant
import app.payments.Processor2
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.common.util.Strings
import effects.Effects

/*
 * The forms the P2P deposit's web view handler and merchant message are written in, over the
 * deposit state's own classes.
 */

/** A merchant is known to the backend by its user id. */
internal val Merchant.id: String get() = userId

/** The commissions the processor takes on a deposit. */
internal val Processor2.provider: CommissionInfo get() = commissionDeposit

/** The fee of a deposit of [amount] (fiat, as typed). */
internal fun CommissionInfo.calculateFee(amount: String): Double = commissionFor(amount)

/** Stores the P2P transaction identifier. */
internal suspend fun SetVirtualUserIdUseCase.execute(value: String) = invoke(value)

/** A string resource with its format arguments. */
internal fun Strings.getString(id: Int, vararg formatArgs: Any): String = formatString(id, *formatArgs)

/** A background block whose result is the effect to run next. */
internal fun Effects.suspendReturning(block: suspend EffectScope.() -> StoreEffect): StoreEffect = launch(block)

/** Puts [text] on the clipboard. */
internal fun ClipboardAccess.execute(text: String) {
    this.text = text
}
