/*
 * Suspending effect that builds the operators map URL and reports it as a screen event. It fetches
 * the user's public key id through the repository query and unwraps it via the scope. It then adds
 * the app version, the OS, the key id and the verify-button flag as query parameters to the base
 * URL.
 */
package app.verification6

import android.net.Uri
import app.effects.immediateEffect
import app.store.middleware.StoreEffect
import app.store.middleware.EffectScope as SuspendingEffectScope

class OperatorsMapUrlLambda(
    private val repository: VerificationReducer2,
    private val showVerifyButton: Boolean
) : suspend (SuspendingEffectScope) -> StoreEffect {
    override suspend fun invoke(scope: SuspendingEffectScope): StoreEffect {
        val result = repository.myPublicKeyIdQuery.execute()
        val publicKeyId: String = scope.unwrap(result)
        // Uri.Builder encodes each key and value and appends them after any query already present
        // on the base URL.
        val mapUrl = Uri.parse(repository.operatorsMapUrl).buildUpon()
            .appendQueryParameter("appVersion", repository.appVersion.name)
            .appendQueryParameter("os", "android")
            .appendQueryParameter("publicKeyId", publicKeyId)
            .appendQueryParameter("showVerifyButton", showVerifyButton.toString())
            .build()
            .toString()
        return immediateEffect(OperatorsMapLoadedFactory(mapUrl))
    }
}
