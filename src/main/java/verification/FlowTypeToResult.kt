/*
 * Splits a FlowType into Right for WalletConnect and Left for every other variant, passing the
 * value through unchanged.
 */
package verification

import app.functional.Either

object FlowTypeToResult : @Suppress("UtilityClassWithPublicConstructor") (FlowType) -> Either<FlowType, FlowType> {

    override fun invoke(flowType: FlowType): Either<FlowType, FlowType> =
        when (flowType) {
            is FlowType.WalletConnect -> Either.Right(flowType)
            else -> Either.Left(flowType)
        }
}
