package app.di.qrcode

import app.qrcode.QrCodeFactory
import instance.InstanceContext
import scope.Scope

internal object UserQrCodeBuilderFactory : (Scope, InstanceContext) -> QrCodeFactory {
    /**
     * Builds a base-url QR code factory whose path comes from UserIdPath.
     */
    override fun invoke(scope: Scope, instanceContext: InstanceContext): QrCodeFactory {
        return QrCodeFactory.BaseUrlQrCodeFactory(qrCodeBaseUrl = UserIdPath)
    }
}
