package app.di29

import analytics.settings.ApiClient
import org.koin.core.scope.Scope

/**
 * Attestation check flag: prepares the [ApiClient] and always reports the check as enabled.
 */
public class AttestationCheckAction(
    private val scope: Scope,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val apiClient = scope.get<ApiClient>()
        apiClient.prepare()
        return true
    }
}
