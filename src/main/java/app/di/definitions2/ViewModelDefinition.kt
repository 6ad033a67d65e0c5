/*
 * Builds a view store from the resolved store and logger plus two aliased state lambdas.
 */
package app.di.definitions2

import app.store.BaseViewStore
import org.koin.core.definition.Definition
import app.di.definitions2.SettingsStateSelectorLambda as ConfirmationScreen
import app.di.definitions2.SettingsStateSelectorCopyLambda as NetworkConstants

/**
 * Both lambdas are given the current Koin scope itself rather than an already resolved value.
 */
val ViewModelDefinition: Definition<BaseViewStore<*, *>> = {
    BaseViewStore(
        store = get(),
        logger = get(),
        initState = ConfirmationScreen(scope = this),
        stateSelector = NetworkConstants(scope = this),
    )
}
