/*
 * Builds the public-key QR code factory, passing the PublicKeyPath function rather than a URL
 * string.
 */
package app.di.qrcode

import app.qrcode.QrCodeFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PublicKeyQrCodeBuilderFactory : (Scope, ParametersHolder) -> QrCodeFactory {
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): QrCodeFactory {
        return QrCodeFactory.BaseUrlQrCodeFactory(qrCodeBaseUrl = PublicKeyPath)
    }
}
