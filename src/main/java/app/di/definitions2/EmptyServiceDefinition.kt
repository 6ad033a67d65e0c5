package app.di.definitions2

import app.cloudbackup2.ScreenReducer
import org.koin.core.definition.Definition

/** Initialize the Screen reducer */
internal val EmptyServiceDefinition: Definition<ScreenReducer> = { ScreenReducer() }
