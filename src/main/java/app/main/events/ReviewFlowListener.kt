package app.main.events

import android.content.Intent
import app.logging2.LogFormatter
import bg.a_2
import bg.j_2
import bg.m_2
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.lanbetor.app.main.MainActivity
import app.logging2.LogTag.InAppReviewTag

/** Launches the in-app review flow once the review info request has completed. */
class ReviewFlowListener(
    private val manager: yf.d_2,
    private val activity: MainActivity
) : a_2<ReviewInfo> {
    override fun a(task: m_2<ReviewInfo>) {
        val manager = manager
        val activity = activity
        if (task.b()) {
            val reviewInfo: ReviewInfo = task.a()
            val task2: m_2<Any> = if (reviewInfo.c()) {
                // No review dialog to launch, so the flow completes right away.
                val completed = m_2<Any>()
                // Completion is written under the task's own lock. A second completion of the same
                // task throws instead of overwriting the result.
                synchronized(completed.a) {
                    if (completed.c) {
                        throw IllegalStateException("Task is already complete")
                    }
                    completed.c = true
                    completed.d = null
                }
                // Listeners are notified only after the lock is released.
                completed.b.b(completed)
                completed
            } else {
                // Started from the activity, not the application context, so the dialog opens in
                // this task.
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.a())
                intent.putExtra(
                    "window_flags",
                    activity.window.decorView.windowSystemUiVisibility
                )
                // The flow's task is this source's task. The source is handed, with manager.b, to
                // the result receiver put in the intent.
                val source = j_2<Any>()
                intent.putExtra(
                    "result_receiver",
                    yf.c_2(manager.b, source)
                )
                activity.startActivity(intent)
                source.a
            }
            // Log the outcome of the review flow.
            task2.b.a(bg.e_2(bg.d_2.a, ReviewCompletionLogger(activity)))
            task2.c()
        } else {
            // Request failed, log the exception
            activity.trackerProvider.value.logVerbose(
                LogFormatter.format(
                    InAppReviewTag,
                    "Native inAppReview failed: ${synchronized(task.a) { task.e }}"
                )
            )
        }
    }
}
