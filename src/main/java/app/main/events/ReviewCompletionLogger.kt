package app.main.events

import androidx.biometric.n0_2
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
            n0_2.m(InAppReviewTag, "Native inAppReview completed: $result")
        )
    }
}
