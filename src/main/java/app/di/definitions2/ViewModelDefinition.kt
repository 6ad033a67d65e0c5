package app.di.definitions2

import app.store.BaseViewStore

/**
 * Both helpers are built with this definition's scope rather than via get().
 */
val ViewModelDefinition: ServiceDefinition<BaseViewStore<*, *, *>> = {
    BaseViewStore(
        store = get(),
        logger2 = get(),
        confirmationScreen = ConfirmationScreen(scope = this),
        networkConstants = NetworkConstants(scope = this),
    )
}
