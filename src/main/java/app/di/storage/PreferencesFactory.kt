/*
 * Koin definition that builds the in-app review store over the SharedPreferences resolved from the
 * given scope, which StorageModule registers as the review request store.
 */
package app.di.storage

import android.content.SharedPreferences
import app.review.store.InAppReviewStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreferencesFactory : Function2<Scope, ParametersHolder, InAppReviewStore> {
    override fun invoke(scope: Scope, context: ParametersHolder): InAppReviewStore {
        return InAppReviewStore(scope.get<SharedPreferences>())
    }
}
