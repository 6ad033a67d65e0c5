package app.signature2

/**
 * Where a grant (or vesting point) stands for the user: worked out from its claim window and its
 * last transaction by app.grants.ClaimableStatusMapper, and read by the grant cards, tabs and
 * overview.
 */
enum class GrantStatus {
    UNKNOWN,
    IN_FUTURE,
    IN_PAST,
    READY_TO_CLAIM,
    IN_PROGRESS,
    CLAIMED,
    RESERVED,
    EXPIRED,
    AVAILABLE,
    PENDING,
    CLAIMABLE,
    PROCESSING,
    SIGNATURE_AQUIRED,
    SIGNATURE_FAILED,
    ACTIVE_GRANT_IN_FUTURE,
    ACTIVE_GRANT_NOT_MINTED,
    ACTIVE_GRANT_MINING,
    ACTIVE_GRANT_WITH_PENDING_TRANSACTION,
    ACTIVE_GRANT_READY_TO_CLAIM,
    ACTIVE_GRANT_READY_TO_REDEEM,
    ACTIVE_GRANT_REDEEMED_ALL,
}
