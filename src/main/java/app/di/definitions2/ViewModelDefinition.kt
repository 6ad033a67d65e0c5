package app.di.definitions2

import app.store.BaseViewStore
import org.koin.core.definition.Definition

/**
 * Both helpers are built with this definition's scope rather than via get().
 */
val ViewModelDefinition: Definition<BaseViewStore<*, *, *>> = {
    BaseViewStore(
        store = get(),
        logger2 = get(),
        confirmationScreen = ConfirmationScreen(scope = this),
        networkConstants = NetworkConstants(scope = this),
    )
}
