package app.di16

import app.analytics.brimelio.AnonymousIdProvider
import org.koin.core.context.GlobalContext
import app.key.ClassKey
import app.result.ResourceCache
import com.brimelio.android.BrimeLio
import org.koin.core.definition.Definition

/**
 * Looks the cache up by BrimeLio's class key. Reading it is left to SessionFetcher.
 */
val SessionProviderDefinition: Definition<AnonymousIdProvider> = {
    AnonymousIdProvider(SessionFetcher(GlobalContext.get().get<ResourceCache<*>>(ClassKey(BrimeLio::class))))
}
