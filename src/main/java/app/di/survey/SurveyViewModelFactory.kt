/*
 * Builds the survey BaseViewStore from the Store<AppState>, a Logger2 and two function values.
 * Both function values are looked up as Function1 under the "user-survey-state-selector"
 * qualifier. They come back untyped and are cast to (Any?) -> Any?, which is why the
 * unchecked-cast warning is suppressed.
 */
package app.di.survey

import app.logging2.Logger2
import app.store.BaseViewStore
import app.state2.AppState
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import app.di.callforms.get

object SurveyViewModelFactory {
    @Suppress("UNCHECKED_CAST")
    val instance: (Scope, ParametersHolder) -> BaseViewStore<*, *> =
        { scope: Scope, _: ParametersHolder ->
            val store = scope.get<Store<AppState>>(Store::class, null, null)
            val logger = scope.get(null, Logger2::class, null) as Logger2
            val stateSelector = scope.get(
                Function1::class,
                named("user-survey-state-selector"),
                null
            ) as (Any?) -> Any?
            val stateLazy = scope.get(
                Function1::class,
                named("user-survey-state-selector"),
                null
            ) as (Any?) -> Any?

            BaseViewStore(store, logger, stateSelector, stateLazy)
        }
}
