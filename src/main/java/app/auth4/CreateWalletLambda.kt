package app.auth4

import app.walletcheck.WalletValidation

class CreateWalletLambda(
    private val handler: WalletConnectAction.WalletConnectHandler
) : suspend (o6.i_2) -> Any? {

    /**
     * Reads the stored wallet, runs it through WalletValidation, and returns the validated private
     * key.
     */
    override suspend fun invoke(scope: o6.i_2): Any? {
        val wallet = scope.a(handler.walletStore.getWallet())
        return scope.a(WalletValidation.validate(wallet)).privateKey
    }
}
