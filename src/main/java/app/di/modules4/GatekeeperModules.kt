/*
 * Registers two options view models, each qualified by a ModalPath type so lookups for different
 * modals stay apart. It also registers one ActionEffectReducer, exposed a second time as a
 * Reducer, and a bottom modal options builder.
 */
package app.di.modules4

import org.koin.core.qualifier.named
import app.bloc.Reducer
import app.home.actions.ActionEffectReducer
import app.menu2.AdditionalOption
import app.home.actions.BottomModalOptionsBuilder
import app.navigation4.ModalPath
import app.onboarding.options.PrimaryOptionsState
import app.onboarding.options.SecondaryOptionsState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val GatekeeperModules =
    module {
        // Each view model gets three dependencies, resolved by type when it is created.
        viewModel(named<ModalPath.WalletAdditionalOptions>()) {
            SecondaryOptionsState(
                get(),
                get(),
                get(),
            )
        }

        viewModel(named<ModalPath.TokenSettingsItemA>()) {
            PrimaryOptionsState(
                get(),
                get(),
                get(),
            )
        }

        single {
            ActionEffectReducer(get())
        }
        // It runs on the additional options slice of the app state.
        single<Reducer<*>>(named<List<AdditionalOption>>()) { get<ActionEffectReducer>() }

        single {
            BottomModalOptionsBuilder(
                getString = get(),
                getUserConfigurationValue = get(),
            )
        }
    }
