package app.di16

import app.analytics.brimelio.AnonymousIdProvider
import app.inject.resolveFromKoin
import app.key.ClassKey
import app.result.ResourceCache
import bk.x_2
import org.koin.core.definition.Definition

/**
 * Looks the cache up by x_2's class key. Reading it is left to SessionFetcher.
 */
val SessionProviderDefinition: Definition<AnonymousIdProvider> = {
    AnonymousIdProvider(SessionFetcher(resolveFromKoin(ClassKey(x_2::class)) as ResourceCache))
}
