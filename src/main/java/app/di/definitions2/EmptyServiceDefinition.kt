package app.di.definitions2

import app.cloudbackup2.ScreenReducer

/** Initialize the Screen reducer */
val EmptyServiceDefinition: ServiceDefinition<ScreenReducer> = { ScreenReducer() }
