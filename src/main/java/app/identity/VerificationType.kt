package app.identity

/**
 * The credential an identity commitment is made for: the orb or the phone.
 */
enum class VerificationType {
    ORB,
    PHONE,
}
