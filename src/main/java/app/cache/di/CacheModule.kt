/*
 * Exposes the cache to Compose through a static composition local whose default comes from
 * CacheProvider.
 */
package app.cache.di

import androidx.compose.runtime.staticCompositionLocalOf

object CacheModule {
  val cache = staticCompositionLocalOf(CacheProvider)
}
