package progress

/** The backend's id of one airdrop: the plain id string the drops query returns. */
typealias AirdropId = String

/** Names an id string as an airdrop id. */
fun AirdropId(value: String): AirdropId = value
