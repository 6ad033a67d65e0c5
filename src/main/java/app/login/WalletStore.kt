package app.login

/** The device wallet store under the name this package's callers import. */
typealias WalletStore = store.WalletStore
