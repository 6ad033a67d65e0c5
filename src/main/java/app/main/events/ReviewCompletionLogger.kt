/*
 * Logs a debug message under the in-app review tag when the review flow task completes, with the
 * task's string form in the text; it logs the same way whether or not the task succeeded.
 */
package app.main.events

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.logging2.LogFormatter
import com.lanbetor.app.main.MainActivity
import app.logging2.LogTag.InAppReviewTag

class ReviewCompletionLogger(private val activity: MainActivity) : OnCompleteListener<Void> {
    override fun onComplete(result: Task<Void>) {
        (activity.trackerProvider.value).logDebug(
            LogFormatter.format(InAppReviewTag, "Native inAppReview completed: $result")
        )
    }
}
