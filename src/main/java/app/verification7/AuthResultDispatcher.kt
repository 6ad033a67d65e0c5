/*
 * Turns a verification result into a ResultState, passes it to f and returns whatever effect f
 * produces.
 */
package app.verification7

import app.drawer.state.VerifiedStateMapper.VerificationResult
import app.drawer.state.VerifiedStateMapper.VerificationResult.SUCCESS
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.ui.state2.ResultState

suspend fun EffectScope.dispatchAuthResult(
    f: suspend (ResultState) -> StoreEffect,
    result: VerificationResult
): StoreEffect {
    // Only SUCCESS maps to ResultState.Idle, and every other result value maps to
    // ResultState.Done.
    return f(
        when (result) {
            SUCCESS -> ResultState.Idle
            else -> ResultState.Done
        }
    )
}
