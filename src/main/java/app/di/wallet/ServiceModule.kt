/*
 * Registers two Koin singletons: MessagingService, built by WalletServiceDefinition, and
 * SupportedProviders, built by ProviderDefinition.
 */
package app.di.wallet

import app.messaging.MessagingService
import org.koin.core.module.Module
import org.koin.dsl.module
import providers.SupportedProviders

public val ServiceModule: Module = module {
    single<MessagingService>(definition = WalletServiceDefinition)
    single<SupportedProviders>(definition = ProviderDefinition)
}
