package app.di29

import android.content.Context
import app.di.dispatchers.getIoDispatcher
import app.logging.Logger
import integrity.IntegrityTokenRepository
import integrity.client.Component
import integrity.client.ComponentBuilder
import integrity.client.ComponentHolder
import integrity.client.IntegrityClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ViewModelFactory : (Scope, ParametersHolder) -> IntegrityTokenRepository {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): IntegrityTokenRepository {
        var androidContext: Context = scope.androidApplication()

        // The shared component is created once, from the application context when there is one
        val dependencies =
            synchronized(ComponentHolder::class.java) {
                if (ComponentHolder.instance == null) {
                    val builder = ComponentBuilder()
                    val applicationContext = androidContext.applicationContext
                    if (applicationContext != null) {
                        androidContext = applicationContext
                    }
                    builder.context = androidContext
                    ComponentHolder.instance = Component(androidContext)
                }
                ComponentHolder.instance
            }
        val integrityClient = dependencies.clientProvider.get() as IntegrityClient

        val coroutineDispatcher = scope.getIoDispatcher()
        val logger = scope.get<Logger>()

        return IntegrityTokenRepository(
            integrityManager = integrityClient,
            ioDispatcher = coroutineDispatcher,
            logger = logger,
        )
    }
}
