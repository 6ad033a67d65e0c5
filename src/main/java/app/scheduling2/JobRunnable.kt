/*
 * Runs an action picked by kind: kind 0 throws the argument as a Violation, and any other kind
 * reports the target service's job as finished.
 */
package app.scheduling2

import android.app.job.JobParameters
import androidx.fragment.app.strictmode.Violation
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

class JobRunnable(
  val kind: Int,
  val target: Any,
  val argument: Any
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val policy = target as ProgressState
        val violation = argument as Violation
        // This kind never completes normally
        throw violation
      }

      else -> {}
    }
    val service = target as JobInfoSchedulerService
    val params = argument as JobParameters
    JobInfoSchedulerService.a
    // Passing false asks the scheduler not to reschedule this job.
    service.jobFinished(params, false)
  }
}
