package app.withdrawal

import app.marble.cache.CloseAction

/**
 * Dispatched for a Cancelled legal page result; yields CloseAction.
 */
internal object CancelledResultProvider : () -> CloseAction {
    override fun invoke(): CloseAction {
        return CloseAction
    }
}
