/*
 * Returns a StartWithdrawFlow built from the value of the USDC token symbol whenever it is
 * invoked.
 */
package app.torledor.di

import app.wallet.tokens.TokenSymbol
import app.withdraw2.StartWithdrawFlow

object ProvidesWithdrawFlow : () -> Any {
  override fun invoke(): Any = StartWithdrawFlow(TokenSymbol.USDC.value)
}
