package app.fraudverdict

/**
 * What the fraud engine decided for a protected operation. A verdict string that names none of
 * these is read as [UNKNOWN].
 */
enum class FraudVerdictType {
    PROCEED,
    USER_DECLINED,
    PERSISTENT_FAILURE,
    UNKNOWN,
}
