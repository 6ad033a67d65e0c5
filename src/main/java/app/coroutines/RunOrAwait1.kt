package app.coroutines

/** The run-or-await guard under the second name its callers import. */
typealias RunOrAwait1<T> = RunOrAwait<T>
