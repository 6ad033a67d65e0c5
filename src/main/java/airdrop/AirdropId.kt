package airdrop

/**
 * The id of one airdrop, as the backend gives it: the drops' own id string (progress.AirdropId),
 * which actions, navigation and the drops list compare and pass along as it is.
 */
typealias AirdropId = progress.AirdropId

/** Names an id string as an airdrop id. */
fun AirdropId(value: String): AirdropId = progress.AirdropId(value)
