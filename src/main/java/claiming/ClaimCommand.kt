/*
 * Commands to claim or reserve grants and points, each holding its callback bundle.
 */
package claiming

sealed interface ClaimCommand {
    data class ClaimWelcomeGrant(val callback: Claim) : ClaimCommand

    data class ClaimGrant(val callback: Claim) : ClaimCommand

    data class ReserveGrant(val callback: Reserve) : ClaimCommand

    /**
     * Point commands' callbacks default to null.
     */
    data class ReservePoint(val callback: Reserve? = null) : ClaimCommand

    data class ClaimPoint(val callback: Claim? = null) : ClaimCommand
}
