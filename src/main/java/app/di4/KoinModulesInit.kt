package app.di4

import android.app.Application
import app.di.DiModules
import app.di12.AppModules
import app.dialogs.NavigationModules
import app.features.FeatureModules
import app.shared.SharedModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import registry.ProviderRegistry

class KoinModulesInit(private val application: Application) : (KoinApplication) -> Unit {
    override fun invoke(koin: KoinApplication) {
        koin.androidLogger(Level.INFO)
        // Exposes the application as the context that module definitions get through
        // androidContext().
        koin.androidContext(application)
        // The six module lists are flattened into one so they all load in a single call.
        koin.modules(
            listOf(
                SharedModules.modules,
                AppModules.allModules,
                NavigationModules.modules,
                ProviderRegistry.providers,
                FeatureModules.modules,
                DiModules,
            ).flatten()
        )
    }
}
