/*
 * Logs a fixed ActivityTag message about a failed subscription to account activity changes through
 * the presenter's logger, then returns NoEffect.
 */
package app.activity2

import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.StoreEffect

class AccountSubscriptionErrorEffect(
    private val presenter: ActivityReducer,
) {
    suspend fun execute(): StoreEffect {
        presenter.logger.log(
            LogFormatter.format(LogTag.ActivityTag, "There was a problem with subscribing to activity (account) changes"),
        )
        return StoreEffect.NoEffect
    }
}
