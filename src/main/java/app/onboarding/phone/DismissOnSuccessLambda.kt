/*
 * Runs the given callback only when the captured status is UpdateResult.UpdateSuccess; for any
 * other status, invoking does nothing.
 */
package app.onboarding.phone

import app.phone.flow.UpdateResult

class DismissOnSuccessLambda(private val status: UpdateResult, private val onSuccess: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (status is UpdateResult.UpdateSuccess) {
            onSuccess()
        }
    }
}
