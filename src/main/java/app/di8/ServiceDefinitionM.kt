/*
 * Builds DeleteTemporaryWalletStep from a login check and a wallet use case, both resolved from
 * the Koin scope.
 */
package app.di8

import app.landing.DeleteTemporaryWalletStep
import app.login.WalletAccessCheck
import app.wallet4.CreateWalletUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DeleteTemporaryWalletStep(walletAccessCheck, createWalletUseCase)
 */
internal object ServiceDefinitionM : Function2<Scope, ParametersHolder, DeleteTemporaryWalletStep> {
    override fun invoke(scope: Scope, context: ParametersHolder): DeleteTemporaryWalletStep {
        // WalletAccessCheck feeds isUserLoggedIn and CreateWalletUseCase feeds
        // deleteTemporaryWallet. The same WalletAccessCheck type is also resolved for
        // AppInitReducer and InitLocalWalletMigrationStep.
        return DeleteTemporaryWalletStep(
            isUserLoggedIn = scope.get<WalletAccessCheck>(),
            deleteTemporaryWallet = scope.get<CreateWalletUseCase>(),
        )
    }
}
