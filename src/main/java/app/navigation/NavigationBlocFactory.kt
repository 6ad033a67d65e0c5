package app.navigation

import braribex.logic.BrariBexReducer
import app.auth4.SaltedHashSource
import org.koin.core.scope.Scope
import app.drops.FilteredDropsSource
import app.signup.IsUserVerified
import app.config.GetUserConfigurationValue
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the reducer through the DI scope. Each dependency is looked up by class with no qualifier
 * and no parameters. The argument order must match the BrariBexReducer constructor.
 */
internal object NavigationBlocFactory : (Scope, ParametersHolder) -> BrariBexReducer {
    override fun invoke(scope: Scope, it: ParametersHolder): BrariBexReducer {
        return BrariBexReducer(
            scope.get(
                SaltedHashSource::class,
                null,
                null
            ),
            scope.get(
                GetUserConfigurationValue::class,
                null,
                null
            ),
            scope.get(
                FilteredDropsSource::class,
                null,
                null
            ),
            scope.get(
                IsUserVerified::class,
                null,
                null
            ),
        )
    }
}
