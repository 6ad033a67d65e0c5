package app.legal.di

import app.bloc.Reducer
import app.store.selection.SelectedStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import legal.virtual.DorbeFenLegalState

object LegalModuleHolder {

    val legalModule = module {
        // One reducer is shared by every consumer: the Reducer of the partner legal slice of the app state.
        single<Reducer<*>>(named<DorbeFenLegalState>()) {
            ServiceDefinitionFactory(this, it)
        }

        // Callers must ask for the same qualifier to get this store.
        viewModel<SelectedStore>(named("p2p-virtual-legal")) {
            ViewModelDefinition(this, it)
        }
    }
}
