package qrscanner

import analytics.Analytics
import app.auth4.UrlValidator
import app.contacts2.AddressValidator
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import com.lanbetor.common.util.Strings
import app.config.GetUserConfigurationValue
import qrscan.ReceiveReducer
import wallet.AddressQrCodeQuery
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Arguments are passed by position, so this order must match ReceiveReducer's constructor. Each
 * one takes the default, unqualified binding of its type.
 */
val qrscanner_QrScannerUseCaseDefinition: Scope2.(InstanceContext) -> ReceiveReducer = {
    ReceiveReducer(
        get(AddressQrCodeQuery::class, null, null),
        get(Logger2::class, null, null),
        get(AddressValidator::class, null, null),
        get(Strings::class, null, null),
        get(WalletAddressQuery::class, null, null),
        get(Analytics::class, null, null),
        get(UrlValidator::class, null, null),
        get(GetUserConfigurationValue::class, null, null),
    )
}
