/*
 * Builds a DeviceContextProvider whose BrimeLio is read lazily, via SessionFetcherRef, from a
 * cache found in the global Koin instance by class key.
 */
package app.di16

import app.analytics.brimelio.DeviceContextProvider
import org.koin.core.context.GlobalContext
import app.key.ClassKey
import app.result.ResourceCache
import com.brimelio.android.BrimeLio
import org.koin.core.definition.Definition

val SessionRepositoryDefinition: Definition<DeviceContextProvider> = {
    DeviceContextProvider(SessionFetcherRef(GlobalContext.get().get<ResourceCache<*>>(ClassKey(BrimeLio::class))), get())
}
