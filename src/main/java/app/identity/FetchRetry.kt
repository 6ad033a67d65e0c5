package app.identity

/**
 * Landing action: DeleteTemporaryWalletStep emits it once a temporary wallet is gone (or there
 * was none), and InitLocalWalletMigrationStep runs the local wallet migration on it.
 */
object FetchRetry
