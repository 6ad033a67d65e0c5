package claiming

/** The hooks a claim runs at its start, success, cancel and failure ([Claim]), as the claim effects name them. */
typealias ClaimCallback = Claim
