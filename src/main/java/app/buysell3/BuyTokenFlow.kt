/*
 * Turns the current buy/sell state into a store effect by buying the selected token against USDC
 * through the host's buyToken handler. The request pairs the selected token at the chosen token
 * amount with the USDC token at the chosen dollar amount. Each outcome is logged with BuySellTag
 * and mapped to one amount action.
 */
package app.buysell3

import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag.BuySellTag
import effects.Effects
import app.store.middleware.StoreEffect
import app.swap.BuyHandler
import app.verification9.BuySellAction.AmountAction
import app.verification9.BuySellState
import app.wallet.tokens.WalletTokens.TokenSymbol
import crypto.buysell.BuySellToken

internal class BuyTokenFlow(
    private val request: BuySellState,
    private val host: SwapReducer,
) {

    suspend operator fun invoke(): StoreEffect {
        // With no selected token the flow stops here and returns NoEffect, with no log line and no
        // action.
        val token = request.findSelectedToken() ?: return StoreEffect.NoEffect
        // A missing USDC token falls through to the run block at the end, which logs an error and
        // yields Decimal, just as a failed buy does.
        return request.tokens.findToken { it.meta.symbol.isUSDC() }
            ?.let { usdc ->

                when (val result = host.buyToken.execute(
                    request = BuyHandler.Request(
                        tokenToBuy = BuySellToken(
                            amount = request.selectedAmount.tokenAmount,
                            contractAddress = token.contractAddress,
                            symbol = token.meta.symbol
                        ),
                        usdc = BuySellToken(
                            amount = request.selectedAmount.dollarAmount,
                            contractAddress = usdc.contractAddress,
                            symbol = usdc.meta.symbol
                        ),
                    )
                )
                ) {
                    is Either.Right -> {
                        host.logger.info(
                            message = LogFormatter.format(BuySellTag, "Buying token success")
                        )
                        // Only a successful buy yields AmountAction.Delete, while the failed buy
                        // and missing USDC paths both yield Decimal.
                        Effects.just {
                            AmountAction.Delete
                        }
                    }

                    is Either.Left -> {
                        host.logger.error(
                            message = LogFormatter.format(BuySellTag, "Buying token failed: ${result.value}")
                        )
                        Effects.just {
                            AmountAction.Decimal
                        }
                    }
                }
            } ?: run {
            host.logger.error(
                message = LogFormatter.format(BuySellTag, "Buying token failed: usdc token not found")
            )
            Effects.just {
                AmountAction.Decimal
            }
        }
    }

}
