package app.identity

/**
 * The external nullifier of an action (an airdrop level, a verification): the scope a zero-
 * knowledge proof's nullifier is bound to, as the backend gives it.
 */
@JvmInline
value class ExternalNullifier(val value: String) {
    override fun toString(): String = value
}
