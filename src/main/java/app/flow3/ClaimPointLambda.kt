package app.flow3

import app.drops.ClaimGrantUseCase.ClaimGrantRequest
import app.text.AddressUtils
import app.ui.state2.VerificationState.FullVerification
import claiming.ClaimCallback
import claiming.ClaimCommand.ClaimGrant

internal class ClaimPointLambda(
    private val claimParams: ClaimCallback,
    private val claimService: GrantReducer,
    private val authConfig: ClaimGrant,
) : () -> FullVerification {
    override fun invoke(): FullVerification {
        val rawId = claimParams.grantId().id
        // Numeric ids are formatted as hexadecimal
        val formattedId = rawId.toIntOrNull()?.toString(16) ?: rawId
        val shortId = AddressUtils.format(formattedId)
        return FullVerification(
            onVerificationStart = { claimParams.onStart() },
            getAuthConfig = { claimService.claimGrant.claim(ClaimGrantRequest(it, claimParams.grantId().id)) },
            onSuccess = ClaimGrantEffect(claimService, claimParams, authConfig),
            identifier = shortId
        )
    }
}
