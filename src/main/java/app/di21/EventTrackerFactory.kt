/*
 * Koin definition that builds an ActionReducer, supplying the FeedSource bound in scope as its
 * supportUtil argument.
 */
package app.di21

import app.config.FeedSource
import app.feed.ActionReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNCHECKED_CAST")
val eventTrackerFactory: Function2<Scope, ParametersHolder, Any>
    get() = { ctx1, ctx2 ->
        ActionReducer(
            supportUtil = ctx1.get<FeedSource>(FeedSource::class, null, null),
        )
    }
