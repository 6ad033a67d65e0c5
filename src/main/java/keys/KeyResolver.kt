package keys

/** The recipient key resolver, [app.key.KeyResolver], under the package its DI and use cases import. */
typealias KeyResolver = app.key.KeyResolver
