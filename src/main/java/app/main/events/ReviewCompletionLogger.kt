package app.main.events

import app.logging2.LogFormatter
import bg.a_2
import bg.m_2
import com.lanbetor.app.main.MainActivity
import app.logging2.LogTag.InAppReviewTag

/**
 * Logs every review-flow outcome at debug level, with the task itself formatted into the message.
 */
class ReviewCompletionLogger(private val activity: MainActivity) : a_2<Any> {
    override fun a(result: m_2<Any>) {
        (activity.trackerProvider.value).logDebug(
            LogFormatter.format(InAppReviewTag, "Native inAppReview completed: $result")
        )
    }
}
