package app.di.qrcode

import com.lanbetor.domain.model.appMetadata.AppMetadata
import injection.Injector
import org.koin.core.qualifier.TypeQualifier

internal object PublicKeyPath : () -> String {
    /**
     * Reads the injected base url on every call; base B gives B/public-key.
     */
    override fun invoke(): String {
        val appMetadata = Injector.inject<AppMetadata>(TypeQualifier(AppMetadata::class)).value
        return appMetadata.qrCodeBaseUrl + "/public-key"
    }
}
