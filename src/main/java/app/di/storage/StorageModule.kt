/*
 * Koin module registering a single review request store, built by PreferencesFactory.
 */
package app.di.storage

import app.reviewstore.ReviewRequestStore
import org.koin.core.module.Module
import org.koin.dsl.module

object StorageModule {
    val module: Module = module {
        single<ReviewRequestStore>(definition = PreferencesFactory)
    }
}
