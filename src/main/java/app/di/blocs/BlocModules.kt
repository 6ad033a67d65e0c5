/*
 * Builds one OptimismMigrationReducer from two injected dependencies and registers a bloc wrapping
 * it as a Reducer singleton, qualified by the BlockerState type.
 */
package app.di.blocs

import app.bloc.Reducer
import app.migration.OptimismMigrationReducer
import app.di.blocs.Blocs as PushMessageAdapter
import optimism.migration.BlockerState
import org.koin.core.qualifier.named
import org.koin.dsl.module

val BlocModules =
    module {
        // Bloc registered under the screen state's type as qualifier
        single<Reducer<*>>(named<BlockerState>()) {
            // Koin resolves this get() when the bloc is first requested, so defining the reducer
            // below it is fine.
            PushMessageAdapter.createBloc(get<OptimismMigrationReducer>())
        }

        single {
            OptimismMigrationReducer(
                get(),
                get(),
            )
        }
    }
