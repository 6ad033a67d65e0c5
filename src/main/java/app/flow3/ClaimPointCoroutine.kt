/*
 * Runs the point-claim use case and turns its Either result into a store effect. On Right it logs
 * success and combines the claim-triggered analytics action, the idle bottom-nav action and
 * whatever params.onSuccess returns for a null argument. On Left it logs the error and returns the
 * effect that params.onFailure builds from the error and the ClaimPoint command.
 */
package app.flow3

import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.EffectScope as AsyncResultKt
import app.store.middleware.StoreEffect
import claiming.ClaimCallback
import claiming.ClaimCommand.ClaimPoint
import effects.Effects

internal suspend fun AsyncResultKt.claimPoint(
    service: GrantReducer,
    params: ClaimCallback,
    failureConfig: ClaimPoint
): StoreEffect {
    return when (val response = service.claimPoint.execute()) {
        is Either.Right -> {
            val claimPointSuccess = response.value
            service.logger.info(LogFormatter.format(LogTag.Claiming, "Claiming point success"))
            Effects.combine(Effects.fromAction(DefaultRetryPolicyFactory), Effects.fromAction(
                ClaimFailureFactory), params.onSuccess.invoke(null))
        }
        is Either.Left -> {
            val error = response.value
            service.logger.error(LogFormatter.format(LogTag.Claiming, "Claiming point failure $error"))
            params.onFailure.invoke(error, failureConfig)
        }
    }
}
