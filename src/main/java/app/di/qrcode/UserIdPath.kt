package app.di.qrcode

import com.lanbetor.domain.model.appMetadata.AppMetadata
import org.koin.core.qualifier.TypeQualifier
import app.result.ResourceCache
import org.koin.core.context.GlobalContext

/**
 * Produces the user-id QR base URL on every call by reading AppMetadata from the global Koin cache
 * and appending /user-id to its qrCodeBaseUrl.
 */
internal object UserIdPath : () -> String {
    override fun invoke(): String {
        val appMetadata = GlobalContext.get().get<ResourceCache<AppMetadata>>(TypeQualifier(AppMetadata::class)).get()
        return appMetadata.qrCodeBaseUrl + "/user-id"
    }
}
