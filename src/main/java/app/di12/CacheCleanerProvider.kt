package app.di12

import hh0.a_2
import kh0.d_2

/** Provides [CacheCleaner]. */
object CacheCleanerProvider : Function2<d_2, a_2, CacheCleaner> {
    /**
     * Ignores scope and parameters; every call returns the same CacheCleaner object.
     */
    override operator fun invoke(scope: d_2, parameters: a_2): CacheCleaner = CacheCleaner
}
