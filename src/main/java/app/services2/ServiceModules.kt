package app.services2

import app.di.dispatchers.getBackgroundDispatcher
import app.events2.Dispatcher
import app.events2.UiEventChannel
import org.koin.dsl.module

val module = module {
    // One shared Dispatcher, built on the background dispatcher resolved from this scope.
    single<Dispatcher> { UiEventChannel(getBackgroundDispatcher()) }
}
