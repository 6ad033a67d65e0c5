/*
 * Builds the ReceiveReducer that qrScannerModule registers as a singleton. It resolves eight
 * collaborators from the scope, including the address QR code query, address and URL validators,
 * wallet address query and user configuration lookup.
 */
package qrscanner

import app.sharing.Analytics
import app.auth4.UrlValidator
import app.contacts2.AddressValidator
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import com.lanbetor.common.util.Strings
import app.config.GetUserConfigurationValue
import qrscan.ReceiveReducer
import app.receive.AddressQrCodeQuery
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * The arguments are positional, so their order must match the ReceiveReducer constructor exactly;
 * swapping two of them with compatible types would still compile.
 */
val qrscanner_QrScannerUseCaseDefinition: Scope.(ParametersHolder) -> ReceiveReducer = {
    ReceiveReducer(
        get(null, AddressQrCodeQuery::class, null),
        get(null, Logger2::class, null),
        get(null, AddressValidator::class, null),
        get(null, Strings::class, null),
        get(null, WalletAddressQuery::class, null),
        get(null, Analytics::class, null),
        get(null, UrlValidator::class, null),
        get(null, GetUserConfigurationValue::class, null),
    )
}
