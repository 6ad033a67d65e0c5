/*
 * State holding separate Reserve and Claim callback bundles for grant and point operations.
 */
package claiming

data class LanbetorClaimingState(
    val reserveGrantCallback: Reserve,
    val reservePointCallback: Reserve,
    val claimGrantCallback: Claim,
    val claimPointCallback: Claim,
) {
    companion object {
        /**
         * Every slot uses default bundles whose handlers return NoEffect.
         */
        val Default = LanbetorClaimingState(
            reserveGrantCallback = Reserve(),
            reservePointCallback = Reserve(),
            claimGrantCallback = Claim(),
            claimPointCallback = Claim(),
        )
    }
}
