/*
 * Declares the Koin module that registers two singletons: a KeyResolver backed by
 * IdentityKeyResolver and a ResolveResultMapper implementation.
 */
package app.di26

import org.koin.dsl.module
import app.di.dispatchers.getIoDispatcher
import keys.KeyResolver
import app.resolver.IdentityKeyResolver
import resolve.ResolveResultMapper

object DiModule {

    val appModule = module {
        single<KeyResolver> {
            // Apart from the IO dispatcher, dependencies are resolved from the Koin graph via
            // get().
            IdentityKeyResolver(
                ioDispatcher = getIoDispatcher(),
                apolloClient = get(),
                phoneNumberUtils = get(),
                mapper = get()
            )
        }
        single<ResolveResultMapper> {
            ResolveResultMapper.ResolveResultMapperImpl()
        }
    }
}
