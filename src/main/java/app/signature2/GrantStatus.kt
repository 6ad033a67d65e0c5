package app.signature2

/**
 * Where a token grant stands for the user.
 *
 * A grant's claim window lies IN_FUTURE, is open (READY_TO_CLAIM) or is over (IN_PAST, EXPIRED).
 * A claim goes through IN_PROGRESS to CLAIMED, or RESERVED when the tokens are reserved. Cheque
 * grants move through AVAILABLE, PENDING, CLAIMABLE, SIGNATURE_AQUIRED or SIGNATURE_FAILED and
 * PROCESSING; genesis grants can be GENESIS or GENESIS_RESERVED. The ACTIVE_GRANT states are those
 * of a grant being redeemed over time. UNKNOWN is anything the app cannot place.
 */
enum class GrantStatus {
    IN_FUTURE,
    READY_TO_CLAIM,
    IN_PROGRESS,
    CLAIMED,
    RESERVED,
    IN_PAST,
    EXPIRED,
    AVAILABLE,
    PENDING,
    CLAIMABLE,
    SIGNATURE_AQUIRED,
    SIGNATURE_FAILED,
    PROCESSING,
    GENESIS,
    GENESIS_RESERVED,
    ACTIVE_GRANT_IN_FUTURE,
    ACTIVE_GRANT_NOT_MINTED,
    ACTIVE_GRANT_MINING,
    ACTIVE_GRANT_READY_TO_CLAIM,
    ACTIVE_GRANT_WITH_PENDING_TRANSACTION,
    ACTIVE_GRANT_READY_TO_REDEEM,
    ACTIVE_GRANT_REDEEMED_ALL,
    UNKNOWN,
}
