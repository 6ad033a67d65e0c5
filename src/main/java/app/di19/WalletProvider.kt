/*
 * Registers one StringProvider under the import alias AnalyticsService, with its single argument
 * resolved by type.
 */
package app.di19

import app.explore.StringProvider as AnalyticsService
import org.koin.dsl.module

val WalletStoryModule = module {
    single { AnalyticsService(get()) }
}
