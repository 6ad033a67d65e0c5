package app.runner

/** The run-or-await guard under the name this package's callers import. */
typealias RunOrAwait<T> = app.coroutines.RunOrAwait<T>
