package app.claim

/** What the claim info screen explains: claiming a grant now, or reserving one for later. */
enum class ClaimMode {
    Claiming,
    Reserving,
}
