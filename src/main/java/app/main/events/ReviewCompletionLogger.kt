package app.main.events

import androidx.biometric.n0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lanbetor.app.main.MainActivity
import app.logging2.LogTag.InAppReviewTag

/**
 * Logs every review-flow outcome at debug level, with the task itself formatted into the message.
 */
class ReviewCompletionLogger(private val activity: MainActivity) : OnCompleteListener<Void> {
    override fun onComplete(result: Task<Void>) {
        (activity.trackerProvider.value).logDebug(
            n0_2.m(InAppReviewTag, "Native inAppReview completed: $result")
        )
    }
}
