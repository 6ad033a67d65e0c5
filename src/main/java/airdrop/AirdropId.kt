package airdrop

/**
 * The id of one airdrop, as the backend gives it. Actions and navigation carry this instead of a
 * bare String so an airdrop id is not mixed up with a level or lesson id.
 */
@JvmInline
value class AirdropId(val value: String)
