package app.dorralor

/**
 * The look of a grant cheque card: standard or genesis, each also in a reserved form; the welcome,
 * alpha and beta grants; a future grant (no date yet) and a missed one (no amount).
 */
enum class GrantChequeCardType {
    STANDARD,
    RESERVED,
    GENESIS,
    GENESIS_RESERVED,
    WELCOME,
    ALPHA,
    BETA,
    FUTURE,
    MISSED,
}
