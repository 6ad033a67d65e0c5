/*
 * Takes a Connecting state and any event, ignores both, and only stops sync.
 */
package app.state5

import model.Event
import model.State

class CancelOnEnterHandler(
    private val actions: BackupMachine.BackupUpdater
) : Function2<State.Connecting, Event, Unit> {
    override fun invoke(connecting: State.Connecting, event: Event) {
        actions.stopSync()
    }
}
