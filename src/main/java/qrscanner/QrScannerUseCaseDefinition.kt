package qrscanner

import analytics.Analytics
import app.auth4.UrlValidator
import app.contacts2.AddressValidator
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import com.lanbetor.common.util.Strings
import configuration.GetUserConfigurationValue
import parameters.InstanceContext
import qrscan.ReceiveReducer
import scopes.Scope2
import wallet.AddressQrCodeQuery

/**
 * Arguments are passed by position, so this order must match ReceiveReducer's constructor. Each
 * one takes the default, unqualified binding of its type.
 */
val qrscanner_QrScannerUseCaseDefinition: Scope2.(InstanceContext) -> ReceiveReducer = {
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
