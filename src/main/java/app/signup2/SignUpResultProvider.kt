/*
 * Starts the default profile-update flow after sign-up and hands it a mapper for its result: Done
 * leads to RecoveryAction.Proceed, and every other result leads to RecoveryStart.
 */
package app.signup2

import app.profile.flow.ProfileUpdateTarget as ProfileUpdateResult
import app.profile.flow.FlowType
import app.profile.flow.StartUpdateProfileFlow
import app.store.middleware.StoreEffect
import effects.Effects

internal object SignUpResultProvider : () -> Any {
    override fun invoke(): Any {
        return StartUpdateProfileFlow(FlowType.DefaultFlow, SignUpResultMapper)
    }
}

internal object SignUpResultMapper : (ProfileUpdateResult) -> StoreEffect {
    override fun invoke(result: ProfileUpdateResult): StoreEffect {
        return if (result != ProfileUpdateResult.Done) Effects.of(SignUpStateProvider) else Effects.of(SignUpDoneProvider)
    }
}
