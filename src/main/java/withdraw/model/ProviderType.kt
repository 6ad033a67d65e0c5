package withdraw.model

/**
 * Kind of a withdraw provider. The EXTERNAL/DEFAULT kinds mark the catch-all entries appended
 * after the listed exchanges and wallets.
 */
enum class ProviderType {
    UNKNOWN,
    EXCHANGE,
    EXCHANGE_EXTERNAL,
    WALLET,
    WALLET_DEFAULT,
    CARD_OR_BANK,
}
