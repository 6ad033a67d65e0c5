/*
 * Builds a Koin module that binds deposit-related interfaces to their implementations. Most
 * bindings are singles, created on first lookup and then shared. The two app-opening use cases are
 * factories, rebuilt on every lookup. Each get() resolves a constructor argument by type from
 * whatever modules are loaded.
 */
package di

import app.di.dispatchers.getIoDispatcher
import app.p2p2.CacheService
import app.p2p2.DorbeFenPrefs
import app.openexternal.OpenExternalAppUseCase
import app.openexternal.OpenExternalAppUseCase.OpenExternalAppUseCaseImpl
import org.koin.dsl.module
import app.dorbefen.ConfirmationCodeValidator
import app.dorbefen.ConfirmationCodeValidator.ConfirmationCodeValidatorImpl
import app.dorbefen.GetDorbeFenPaymentMethods
import app.dorbefen.GetDorbeFenPaymentMethods.GetDorbeFenPaymentMethodsImpl
import app.dorbefen.GetDorbeFenProcessor
import app.dorbefen.GetDorbeFenProcessor.GetDorbeFenProcessorImpl
import app.dorbefen.OpenDepositFiatApp
import app.dorbefen.OpenDepositFiatApp.OpenDepositFiatAppImpl
import app.dorbefen.SendMessageUseCase
import app.dorbefen.SendMessageUseCase.SendMessageUseCaseImpl
import app.dorbefen.SetVirtualUserIdUseCase
import app.dorbefen.SetVirtualUserIdUseCase.SetVirtualUserIdUseCaseImpl
import app.dorbefen.SetVirtualUserSecretUseCase
import app.dorbefen.SetVirtualUserSecretUseCase.SetVirtualUserSecretUseCaseImpl
import app.dorbefen.SetVirtualUserTokenUseCase
import app.dorbefen.SetVirtualUserTokenUseCase.SetVirtualUserTokenUseCaseImpl
import app.dorbefen.VirtualUserIdProvider
import app.dorbefen.VirtualUserIdProvider.VirtualUserIdProviderImpl
import app.dorbefen.VirtualUserSecretProvider
import app.dorbefen.VirtualUserSecretProvider.VirtualUserSecretProviderImpl
import app.dorbefen.VirtualUserTokenProvider
import app.dorbefen.VirtualUserTokenProvider.VirtualUserTokenProviderImpl

/**
 * Only exposes the module as a property; this object does not load it into Koin itself.
 */
internal object DepositModuleHolder {
    /**
     * Declaration order here does not matter, because Koin runs each lambda lazily; a dependency
     * declared below or in another module resolves if it is loaded before the first lookup.
     */
    val depositModule = module {
        single<GetDorbeFenPaymentMethods> { GetDorbeFenPaymentMethodsImpl(get()) }
        // The third of four arguments comes from getIoDispatcher() instead of a plain by-type
        // get().
        single<GetDorbeFenProcessor> { GetDorbeFenProcessorImpl(get(), get(), getIoDispatcher(), get()) }
        single<SendMessageUseCase> { SendMessageUseCaseImpl(get()) }
        // Takes no dependencies, so it builds even if no other module is loaded.
        single<ConfirmationCodeValidator> { ConfirmationCodeValidatorImpl() }
        // factory gives every injection point its own instance, so callers never share its state.
        factory<OpenExternalAppUseCase> { OpenExternalAppUseCaseImpl(get()) }
        factory<OpenDepositFiatApp> { OpenDepositFiatAppImpl(get()) }
        single<VirtualUserTokenProvider> { VirtualUserTokenProviderImpl(get()) }
        single<VirtualUserSecretProvider> { VirtualUserSecretProviderImpl(get()) }
        single<VirtualUserIdProvider> { VirtualUserIdProviderImpl(get()) }
        single<SetVirtualUserTokenUseCase> { SetVirtualUserTokenUseCaseImpl(get()) }
        single<SetVirtualUserSecretUseCase> { SetVirtualUserSecretUseCaseImpl(get()) }
        single<SetVirtualUserIdUseCase> { SetVirtualUserIdUseCaseImpl(get()) }
        // Any class asking for CacheService receives DorbeFenPrefs.
        single<CacheService> { DorbeFenPrefs(get()) }
    }
}
