package app.di35

import app.p2p.address.P2PAddressReducer
import app.dorbefen.SetVirtualUserSecretUseCase
import app.dorbefen.SetVirtualUserTokenUseCase
import app.dorbefen.VirtualUserSecretProvider
import app.dorbefen.VirtualUserTokenProvider
import countries2.GetCountryByPhoneNumber
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a P2PAddressReducer on every call. The token and secret providers and their setter use
 * cases are positional, so keep them in constructor order. The second parameter is unused.
 */
val TransferServiceSingleton: Function2<d_2, a_2, P2PAddressReducer> =
    { scope, it ->
        P2PAddressReducer(
            scope.a(null, GetCountryByPhoneNumber::class, null) as GetCountryByPhoneNumber,
            scope.a(null, VirtualUserTokenProvider::class, null) as VirtualUserTokenProvider,
            scope.a(null, VirtualUserSecretProvider::class, null) as VirtualUserSecretProvider,
            scope.a(null, SetVirtualUserTokenUseCase::class, null) as SetVirtualUserTokenUseCase,
            scope.a(null, SetVirtualUserSecretUseCase::class, null) as SetVirtualUserSecretUseCase,
        )
    }
