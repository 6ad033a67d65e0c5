package progress

/** The backend's id of one drop (airdrop). */
data class DropId(val value: String)
