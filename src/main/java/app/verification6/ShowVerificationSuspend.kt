/*
 * On submit, dispatches a transient UI event that turns the screenshots toggle on.
 */
package app.verification6

import app.events2.UiEvent
import app.store.middleware.SubmitAction

suspend fun SubmitAction.showVerification(owner: SyncReducer) {
    owner.transientEventDispatcher.dispatch(UiEvent.ToggleScreenshotsEvent(true))
}
