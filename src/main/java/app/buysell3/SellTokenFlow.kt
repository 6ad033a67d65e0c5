/*
 * Sells a given amount of the selected token for USDC through the host's sellToken handler and
 * maps the outcome to a store effect. Inside the flow block, the selected token, the USDC token
 * and the token's last price are each passed through nonNullOrError and emit before use. The block
 * then computes the dollar value of the sale and sends the sell request. The collected Either
 * picks the log message and the amount action.
 */
package app.buysell3

import app.coin.CoinAmount
import app.flow.flow
import app.flow.emit
import java.math.RoundingMode
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag.BuySellTag
import app.result.nonNullOrError
import effects.Effects
import app.store.middleware.StoreEffect
import app.swap.SellHandler
import app.verification9.BuySellAction.AmountAction
import app.verification9.BuySellState
import app.wallet.tokens.WalletTokens.TokenSymbol
import crypto.buysell.BuySellToken

internal class SellTokenFlow(
    private val request: BuySellState,
    private val host: SwapReducer,
    private val sellToken: CoinAmount,
) {

    suspend operator fun invoke(): StoreEffect {
        return when (val result = flow {
            // get selected token
            val selectedToken = emit(nonNullOrError(request.findSelectedToken()))
            // get $ token
            val dollar = emit(
                nonNullOrError(
                    request.tokens.findToken { it.meta.symbol.isUSDC() }
                )
            )
            // lastPrice is parsed from a string, then multiplied by the whole-unit sell amount and
            // cut down, not rounded, to the USDC token's decimals. For example, selling 2.5 tokens
            // at 1.2345678 with 6 decimals gives 3.0864195, which is kept as 3.086419.
            val dollarPrice = emit(nonNullOrError(selectedToken.price.lastPrice.toBigDecimalOrNull()))
            // convert token to $
            val tokenAmountInDollar = CoinAmount.ofScaled(dollar.decimals, sellToken.toWholeAmount().multiply(dollarPrice).setScale(dollar.decimals, RoundingMode.DOWN))
            // sell token
            val result = host.sellToken.execute(
                request = SellHandler.Request(
                    tokenToSell = BuySellToken(
                        amount = sellToken,
                        contractAddress = selectedToken.contractAddress,
                        symbol = selectedToken.meta.symbol
                    ),
                    usdc = BuySellToken(
                        amount = tokenAmountInDollar,
                        contractAddress = dollar.contractAddress,
                        symbol = dollar.meta.symbol
                    ),
                )
            )
            // The sell handler's result is emitted last. The collected value is then matched as
            // Either to choose the log line and the action.
            emit(result)
        }.collect()
        ) {
            is Either.Right -> {
                host.logger.info(
                    message = LogFormatter.format(BuySellTag, "Selling token success")
                )
                // A successful sale yields AmountAction.Delete, and a Left yields Decimal.
                Effects.just {
                    AmountAction.Delete
                }
            }

            is Either.Left -> {
                host.logger.error(
                    message = LogFormatter.format(BuySellTag, "Selling token failed: ${result.value}")
                )
                Effects.just {
                    AmountAction.Decimal
                }
            }
        }
    }

}
