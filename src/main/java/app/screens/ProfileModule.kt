package app.screens

import app.logging2.Logger2
import app.phone.flow.ProfileState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin module of the phone-number profile screens: entering the number, entering the SMS code and
 * the update-profile sheet. Each gets a view store over the app state's profile slice, the slice
 * the root reducer keeps up to date.
 */
object ProfileModule {
    /** The qualifiers are the ones the screens look their stores up by. */
    @JvmField
    val profileModule: Module = module {
        factory<BaseViewStore<*, *>>(named("enter_phone_number_store")) { profileViewStore() }
        factory<BaseViewStore<*, *>>(named("enter_verification_code_store")) { profileViewStore() }
        factory<BaseViewStore<*, *>>(named("update-profile")) { profileViewStore() }
    }
}

/** A new view store over [AppState.profileState] of the unnamed app store. */
@Suppress("UNCHECKED_CAST")
private fun Scope.profileViewStore(): BaseViewStore<ProfileState, AppState> =
    BaseViewStore(
        store = get<Store<*>>(Store::class, null, null) as Store<AppState>,
        logger = get<Logger2>(Logger2::class, null, null),
        initState = { state: AppState -> state.profileState },
        stateSelector = { state: AppState -> state.profileState },
    )
