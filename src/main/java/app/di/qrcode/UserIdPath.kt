package app.di.qrcode

import com.lanbetor.domain.model.appMetadata.AppMetadata
import injection.Injector
import org.koin.core.qualifier.TypeQualifier

internal object UserIdPath : () -> String {
    /**
     * Reads the injected base url on every call; base B gives B/user-id.
     */
    override fun invoke(): String {
        val appMetadata = Injector.inject<AppMetadata>(TypeQualifier(AppMetadata::class)).value
        return appMetadata.qrCodeBaseUrl + "/user-id"
    }
}
