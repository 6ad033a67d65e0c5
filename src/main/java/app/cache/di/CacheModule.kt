package app.cache.di

import androidx.compose.runtime.staticCompositionLocalOf
import e1.n0_2

object CacheModule {
  /**
   * Initialised once, when CacheModule is first accessed, and then shared.
   */
  val cache = staticCompositionLocalOf(CacheProvider)
}
