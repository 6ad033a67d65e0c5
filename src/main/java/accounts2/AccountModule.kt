/*
 * Registers one Koin singleton under the AccountRepository alias, built by
 * AccountServiceDefinition.
 */
package accounts2

import w50.WebViewTokenFetcher as AccountRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val AccountModule: Module = module {
    single<AccountRepository>(definition = AccountServiceDefinition)
}
