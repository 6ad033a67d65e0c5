package app.main.events

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.logging2.LogFormatter
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.lanbetor.app.main.MainActivity
import app.logging2.LogTag.InAppReviewTag

/** Launches the in-app review flow once the review info request has completed. */
class ReviewFlowListener(
    private val manager: ReviewManager,
    private val activity: MainActivity
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo = task.result
            // Started from the activity, so the review dialog opens in this task.
            val task2 = manager.launchReviewFlow(activity, reviewInfo)
            // Log the outcome of the review flow.
            task2.addOnCompleteListener(ReviewCompletionLogger(activity))
        } else {
            // Request failed, log the exception
            activity.trackerProvider.value.logVerbose(
                LogFormatter.format(
                    InAppReviewTag,
                    "Native inAppReview failed: ${task.exception}"
                )
            )
        }
    }
}
