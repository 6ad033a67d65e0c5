package protectwallet

/**
 * Asks for the wallet to be protected (its cloud backup made) before [action] is dispatched: a
 * finished buy/sell or a sent transfer wraps its follow-up action in it.
 */
data class ProtectWalletAction(val action: Any)
