package app.keys

/** The recipient key resolver, [app.key.KeyResolver], under the package its DI module imports. */
typealias KeyResolver = app.key.KeyResolver
