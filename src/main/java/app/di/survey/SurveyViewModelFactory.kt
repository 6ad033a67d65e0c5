package app.di.survey

import app.logging2.Logger2
import app.store.BaseViewStore
import app.store.Store
import naming.QualifierFactory
import parameters.InstanceContext
import scopes.Scope2

/**
 * Builds a BaseViewStore from Store, Logger2 and two functions resolved under the same qualifier.
 */
object SurveyViewModelFactory {
    /**
     * Function1 is erased at runtime, so a selector with other parameter types fails only when
     * invoked.
     */
    @Suppress("UNCHECKED_CAST")
    val instance: (Scope2, InstanceContext) -> BaseViewStore<*, *> =
        { scope: Scope2, _: InstanceContext ->
            val store = scope.get(null, Store::class, null) as Store
            val logger = scope.get(null, Logger2::class, null) as Logger2
            val stateSelector = scope.get(
                null,
                Function1::class,
                QualifierFactory.qualifier("user-survey-state-selector")
            ) as (Any?) -> Any?
            val stateLazy = scope.get(
                null,
                Function1::class,
                QualifierFactory.qualifier("user-survey-state-selector")
            ) as (Any?) -> Any?

            BaseViewStore(store, logger, stateSelector, stateLazy)
        }
}
