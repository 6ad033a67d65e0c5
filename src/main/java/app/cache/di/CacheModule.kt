package app.cache.di

import e1.n0_2

object CacheModule {
  /**
   * Initialised once, when CacheModule is first accessed, and then shared.
   */
  val cache = n0_2.c(CacheProvider)
}
