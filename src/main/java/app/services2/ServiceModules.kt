package app.services2

import app.di.dispatchers.getBackgroundDispatcher
import app.events2.Dispatcher
import app.events2.UiEventChannel
import org.koin.dsl.module
import routing.NavigationEventSource

val module = module {
    // One shared Dispatcher, built on the background dispatcher resolved from this scope.
    single<Dispatcher> { UiEventChannel(getBackgroundDispatcher()) }
    // The presentable errors among that Dispatcher's events, for MainActivity's nav host.
    single { NavigationEventSource(get()) }
}
