package app.orb.verification

/** Where claiming the verification reward stands; Reset sends the flow back to its first step. */
enum class ClaimMode {
    Pending,
    Claiming,
    Claimed,
    Unclaimed,
    Reset,
}
