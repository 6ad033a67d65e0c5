/*
 * Looks up the cached signature for a grant and the logged-in user. If the disable-signatures
 * feature flag is set, it returns Option.None instead.
 */
package app.drops

import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.flow.FlowBuilder
import app.grants.SignatureCache
import app.identity.query.GetLoggedInUsername
import app.signature2.GrantId
import app.signature2.Option
import app.usecase.QueryUseCase

interface GetGrantSignatureUseCase : QueryUseCase.WithRequest<GrantId, Option> {
    class Impl(
        private val myIdQuery: GetLoggedInUsername,
        private val signatureStore: SignatureCache,
        private val getUserConfigurationValue: GetUserConfigurationValue
    ) : GetGrantSignatureUseCase {
        override suspend fun execute(request: GrantId) =
            FlowBuilder.of {
                val grantId = request.value
                val disableSignatures =
                    getUserConfigurationValue(FeatureFlag.DisableSignaturesFlag)
                // With the flag set no signature is looked up
                if (disableSignatures) {
                    // Returning here skips the username query, so no user lookup happens while the
                    // flag is set.
                    return@of Option.None
                }

                val username = bind(myIdQuery.execute())
                // The cache is keyed by the grant id's raw value together with the username.
                signatureStore.getSignature(grantId, username)
            }.toEither()
    }
}
