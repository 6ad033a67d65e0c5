/*
 * Executes the owner epic's rejectWorldId and passes its result to the scope's unwrap.
 */
package app.verification7

import app.store.middleware.EffectScope

class ResultCollector(val owner: VerificationEpic) {
    suspend operator fun invoke(scope: EffectScope) {
        scope.unwrap(owner.rejectWorldId.execute())
    }
}
