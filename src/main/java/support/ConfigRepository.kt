package support

/** Refreshes the ticket list while the support screen is open. */
interface ConfigRepository {
    suspend fun startPolling()

    suspend fun stopPolling()
}
