/*
 * Validates the stored key through the consent token provider's use case. It then emits either a
 * consent-granted or a consent-denied onboarding destination, depending on the Boolean result.
 */
package app.cloudbackup2

import app.settings2.OnboardingInput
import app.store.middleware.EffectScope
import auth.email.ValidateEmailUseCase
import effects.emit

class UpdateCustodyConsentSuspend(
    private val tokenProvider: ConsentTokenProvider,
    private val key: String,
) : suspend (EffectScope) -> Any {
    /**
     * The use case result passes through scope.unwrap before the true or false branch is chosen.
     * The key is handed unchanged to the validation parameters.
     */
    override suspend fun invoke(scope: EffectScope) =
        when (
            scope.unwrap(
                tokenProvider.useCase.execute(ValidateEmailUseCase.Params(key))
            )
        ) {
            true -> {
                emit(ConsentGrantedDestination)
            }

            false -> {
                emit(ConsentDeniedDestination)
            }
        }

    data object ConsentDeniedDestination : () -> Any {
        override fun invoke() = OnboardingInput.ConsentDenied
    }

    data object ConsentGrantedDestination : () -> Any {
        override fun invoke() = OnboardingInput.ConsentGranted
    }
}
