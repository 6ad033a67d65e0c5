/*
 * Koin definition that builds an IntegrityTokenRepository from a Play Integrity manager, the IO
 * dispatcher and the Logger, all resolved from the calling scope. The parameters are ignored.
 */
package app.di29

import android.content.Context
import app.di.dispatchers.getIoDispatcher
import app.logging.Logger
import integrity.IntegrityTokenRepository
import com.google.android.play.core.integrity.IntegrityManagerFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ViewModelFactory : (Scope, ParametersHolder) -> IntegrityTokenRepository {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): IntegrityTokenRepository {
        // Needs the Android application registered with Koin, since the integrity manager is
        // created from it.
        var androidContext: Context = scope.androidApplication()

        // The integrity manager is created from the application context when there is one
        val integrityClient = IntegrityManagerFactory.create(androidContext.applicationContext ?: androidContext)

        val coroutineDispatcher = scope.getIoDispatcher()
        val logger = scope.get<Logger>()

        return IntegrityTokenRepository(
            integrityManager = integrityClient,
            ioDispatcher = coroutineDispatcher,
            logger = logger,
        )
    }
}
