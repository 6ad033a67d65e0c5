package app.di21

import app.config.FeedSource
import app.feed.ActionReducer

/**
 * Builds an ActionReducer whose only dependency is a FeedSource.
 */
@Suppress("UNCHECKED_CAST")
val eventTrackerFactory: Function2<kh0.d_2, hh0.a_2, Any>
    get() = { ctx1, ctx2 ->
        ActionReducer(
            feedSource = ctx1.a(null, FeedSource::class, null) as FeedSource,
        )
    }
