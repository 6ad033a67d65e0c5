/*
 * Turns a buy request into one swap call. It picks a direction from which side is fixed, sends a
 * SwapRequest with USDC first and the bought token second, and emits that single result from a
 * flow wrapped by toEither.
 */
package app.swap

import crypto.buysell.BuySellToken
import crypto.buysell.FixedValue
import crypto.buysell.SwapDirection
import app.flow.flow
import app.flow.emit
import usecase.UseCase

interface BuyHandler : UseCase.Middleware<BuyHandler.Request> {
    data class Request(
        val tokenToBuy: BuySellToken,
        val usdc: BuySellToken,
        val fixedValue: FixedValue = FixedValue.USDC
    )

    class SwapBuyHandler(private val swapToken: AppDependencies) : BuyHandler {
        override suspend fun execute(value: Request) = flow {
            // A buy swaps from USDC into the requested token
            val swapDirection = when (value.fixedValue) {
                // FROM_TOKEN goes with the first SwapRequest token, here USDC, which is the
                // default fixed side.
                FixedValue.USDC -> SwapDirection.FROM_TOKEN
                FixedValue.TOKEN -> SwapDirection.TO_TOKEN
            }
            emit(swapToken.handle(AppDependencies.SwapRequest(value.usdc, value.tokenToBuy, swapDirection)))
        }.toEither()
    }
}
