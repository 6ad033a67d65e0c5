/*
 * Runs the internal action's confirmation, then picks the next effect from its outcome and the
 * flow's exit strategy.
 */
package app.verification7

import app.functional.Either
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.dispatchAction
import effects.launchEffect
import verification.FlowType
import verification.FlowType.ExitStrategy.ExitAfterConfirmation

suspend fun EffectScope.handleResult(
    reducer: VerificationReducer,
    flowType: FlowType.InternalAction
): StoreEffect {
    // A Left launches error handling with its value. The Right value itself is not read.
    return when (val confirmationResult = flowType.onConfirmed.invoke()) {
        is Either.Left -> launchEffect(ErrorHandlingEffect(confirmationResult.value, reducer))
        is Either.Right -> {
            // Only ExitAfterConfirmation ends with the verification result dispatch, and any other
            // strategy launches ProcessStateCoroutine.
            if (flowType.exitStrategy == ExitAfterConfirmation) {
                dispatchAction(VerificationResultLambda(reducer))
            } else {
                launchEffect(ProcessStateCoroutine(reducer, flowType))
            }
        }
    }
}
