/*
 * Registers a single SettingsService, created without arguments when first requested.
 */
package app.di19

import app.grant.overview.SettingsService
import org.koin.dsl.module

val SyncedGrantsActivityModule = module {
    single {
        SettingsService()
    }
}
