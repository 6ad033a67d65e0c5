package app.navigation

import braribex.logic.BrariBexReducer
import app.auth4.SaltedHashSource
import app.di.parameter.InstanceContext
import app.di.scope.Scope
import app.drops.FilteredDropsSource
import app.signup.IsUserVerified
import app.userconfig.GetUserConfigurationValue

/**
 * Builds the reducer through the DI scope. Each dependency is looked up by class with no qualifier
 * and no parameters. The argument order must match the BrariBexReducer constructor.
 */
object NavigationBlocFactory : (Scope, InstanceContext) -> BrariBexReducer {
    override fun invoke(scope: Scope, it: InstanceContext): BrariBexReducer {
        return BrariBexReducer(
            scope.get(
                null,
                SaltedHashSource::class,
                null
            ),
            scope.get(
                null,
                GetUserConfigurationValue::class,
                null
            ),
            scope.get(
                null,
                FilteredDropsSource::class,
                null
            ),
            scope.get(
                null,
                IsUserVerified::class,
                null
            ),
        )
    }
}
