/*
 * Mirrors the buy handler for sales. It maps the fixed side to a direction, sends a SwapRequest
 * with the sold token first and USDC second, and emits the one result through toEither.
 */
package app.swap

import crypto.buysell.BuySellToken
import crypto.buysell.FixedValue
import crypto.buysell.SwapDirection
import app.flow.flow
import app.flow.emit
import usecase.UseCase

interface SellHandler : UseCase.Middleware<SellHandler.Request> {
    data class Request(
        val tokenToSell: BuySellToken,
        val usdc: BuySellToken,
        val fixedValue: FixedValue = FixedValue.TOKEN
    )

    class SwapSellHandler(private val swapToken: AppDependencies) : SellHandler {
        override suspend fun execute(value: Request) = flow {
            // A sell swaps from the given token into USDC
            val swapDirection = when (value.fixedValue) {
                FixedValue.USDC -> SwapDirection.TO_TOKEN
                // FROM_TOKEN again marks the first SwapRequest token as fixed, here the sold token
                // under the default TOKEN.
                FixedValue.TOKEN -> SwapDirection.FROM_TOKEN
            }
            emit(swapToken.handle(AppDependencies.SwapRequest(value.tokenToSell, value.usdc, swapDirection)))
        }.toEither()
    }
}
