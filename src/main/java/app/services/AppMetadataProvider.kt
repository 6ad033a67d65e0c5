/*
 * Supplies a proxy URL string on demand, for use as a plain function value.
 */
package app.services

import app.result.ResourceCache
import com.lanbetor.domain.model.appMetadata.AppMetadata
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier

/**
 * Reads [AppMetadata.brimeLioProxyUrl] from the cached app metadata.
 */
internal object AppMetadataProvider : () -> String {
  /**
   * The cache qualified by the AppMetadata type is looked up from the global Koin container on
   * every call, so Koin must already be started.
   */
  override fun invoke(): String =
    GlobalContext.get().get<ResourceCache<AppMetadata>>(TypeQualifier(AppMetadata::class)).get().brimeLioProxyUrl
}
