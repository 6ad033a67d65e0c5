/*
 * Function that reads resourceCache.get() on every call and casts the value to AppMetadata,
 * throwing if it is another type.
 */
package app.di13

import app.result.ResourceCache
import com.lanbetor.domain.model.appMetadata.AppMetadata

internal class MetadataGetter(
  private val resourceCache: ResourceCache<*>
) : () -> AppMetadata {
  override operator fun invoke(): AppMetadata = resourceCache.get() as AppMetadata
}
