/*
 * Builds a full verification state for a grant claim each time it is invoked. It derives an
 * external nullifier from the grant id and routes start to params.onStart. Each generated proof is
 * sent, with the grant id, to the claim-grant use case. Completion goes to a ClaimGrantEffect
 * built from the same service, params and ClaimGrant command.
 */
package app.flow3

import app.drops.ClaimGrantUseCase.Request as ClaimGrantRequest
import app.text.AddressUtils
import app.ui.state2.VerificationState.Full as FullVerification
import app.identity.Nullifier
import claiming.ClaimCallback
import claiming.ClaimCommand.ClaimGrant

internal class ClaimPointLambda(
    private val claimParams: ClaimCallback,
    private val claimService: GrantReducer,
    private val authConfig: ClaimGrant,
) : () -> FullVerification {
    override fun invoke(): FullVerification {
        val rawId = claimParams.grantId().value
        // Numeric ids are formatted as hexadecimal
        val formattedId = rawId.toIntOrNull()?.toString(16) ?: rawId
        val shortId = AddressUtils.format(formattedId)
        return FullVerification(
            onStarted = { claimParams.onStart() },
            onProofGenerated = { claimService.claimGrant.execute(ClaimGrantRequest(it, claimParams.grantId())) },
            onDone = ClaimGrantEffect(claimService, claimParams, authConfig)::invoke,
            externalNullifier = Nullifier(shortId)
        )
    }
}
