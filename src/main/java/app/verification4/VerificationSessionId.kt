package app.verification4

/**
 * Identifier of a [VerificationSession].
 */
@JvmInline
value class VerificationSessionId(val value: String)
