package app.usecase

/** The store's dispatcher under the name use cases import it by. */
typealias Dispatcher = app.dispatch.Dispatcher
