/*
 * Checks that the review mark persists: the status query reads false, the status action runs, and
 * a new query then reads true. Each step builds its own InAppReviewStore over the same
 * preferences, so the true can only come through the stored preferences and not from one store's
 * memory.
 */
package app.review

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.functional.Either
import app.review.store.InAppReviewStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Once the review was asked for, it stays asked for: the mark survives in the app's preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewStatusTest {
    private fun preferences() =
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("in-app-review", Context.MODE_PRIVATE)

    @Test
    fun aMarkedReviewReadsAsRequestedLater() = runBlocking {
        val query = ReviewStatusQuery.ReviewStatusQueryImpl(InAppReviewStore(preferences()))
        // The cast fails the test if the query answers with Either.Left instead of a value.
        assertEquals(false, (query.execute() as Either.Right).value)

        ReviewStatusAction.ReviewStatusActionImpl(InAppReviewStore(preferences())).execute()

        assertEquals(true, (ReviewStatusQuery.ReviewStatusQueryImpl(InAppReviewStore(preferences())).execute() as Either.Right).value)
    }
}
