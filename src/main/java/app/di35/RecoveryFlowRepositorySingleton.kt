/*
 * Builds a MerchantSelectionReducer from four scope lookups in constructor order:
 * GetDorbeFenPaymentMethods, ConfigStore, ConvertCryptoUseCase and Logger2.
 */
package app.di35

import app.logging2.Logger2
import app.p2p.merchants.MerchantSelectionReducer
import app.dorbefen.GetDorbeFenPaymentMethods
import webview.QueryWebViewAccessTokenUseCase as ConfigStore
import app.wallet2.ConvertCryptoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ConfigStore is only an import alias, so the lookup uses the class of
 * QueryWebViewAccessTokenUseCase.
 */
val RecoveryFlowRepositorySingleton: Function2<Scope, ParametersHolder, MerchantSelectionReducer> =
    { scope, it ->
        MerchantSelectionReducer(
            scope.get<GetDorbeFenPaymentMethods>(GetDorbeFenPaymentMethods::class, null, null),
            scope.get<ConfigStore>(ConfigStore::class, null, null),
            scope.get<ConvertCryptoUseCase>(ConvertCryptoUseCase::class, null, null),
            scope.get<Logger2>(Logger2::class, null, null),
        )
    }
