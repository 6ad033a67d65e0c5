/*
 * Builds a P2PAddressReducer from GetCountryByPhoneNumber, the virtual user token and secret
 * providers, and the use cases that set that token and secret.
 */
package app.di35

import app.p2p.address.P2PAddressReducer
import app.dorbefen.SetVirtualUserSecretUseCase
import app.dorbefen.SetVirtualUserTokenUseCase
import app.dorbefen.VirtualUserSecretProvider
import app.dorbefen.VirtualUserTokenProvider
import countries2.GetCountryByPhoneNumber
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments go in constructor order: country lookup, token provider, secret provider, token
 * setter, then secret setter. Each one is fetched by its own class, so none needs a qualifier.
 */
internal val TransferServiceSingleton: Function2<Scope, ParametersHolder, P2PAddressReducer> =
    { scope, it ->
        P2PAddressReducer(
            scope.get<GetCountryByPhoneNumber>(GetCountryByPhoneNumber::class, null, null),
            scope.get<VirtualUserTokenProvider>(VirtualUserTokenProvider::class, null, null),
            scope.get<VirtualUserSecretProvider>(VirtualUserSecretProvider::class, null, null),
            scope.get<SetVirtualUserTokenUseCase>(SetVirtualUserTokenUseCase::class, null, null),
            scope.get<SetVirtualUserSecretUseCase>(SetVirtualUserSecretUseCase::class, null, null),
        )
    }
