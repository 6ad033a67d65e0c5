/*
 * Sync progress, which is either Idle or one of four Running stages.
 */
package app.profile.model

sealed class SyncState {

    sealed class Running : SyncState() {
        object Pending : Running()
        object Done : Running()
        object Failed : Running()
        object Paused : Running()
    }

    object Idle : SyncState()

    /**
     * True only for Paused and Done, so Failed, Pending and Idle all return false.
     */
    val isSettled get() = this == Running.Paused || this == Running.Done
}
