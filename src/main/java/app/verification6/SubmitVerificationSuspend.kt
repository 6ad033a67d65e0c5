/*
 * Refreshes the verification session, then waits for verification, unwrapping each result in that
 * order.
 */
package app.verification6

import app.store.middleware.SubmitAction

suspend fun SubmitAction.submitVerification(owner: InjectorGraph) {
    owner.verificationSessionManager.refreshSession().unwrap()
    owner.sessionStatusPoller.awaitVerification().unwrap()
}
