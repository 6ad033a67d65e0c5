package app.dorralor

/** Which cheque card a grant is drawn with (see app.grant.overview.GrantChequeCardTypeMapper). */
enum class GrantChequeCardType {
    STANDARD,
    RESERVED,
    GENESIS,
    GENESIS_RESERVED,
    WELCOME,
    ALPHA,
    BETA,
    MISSED,
    FUTURE,
}
