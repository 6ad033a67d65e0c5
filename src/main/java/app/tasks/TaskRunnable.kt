package app.tasks

import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.fragment.app.strictmode.Violation
import fh.a_2
import app.scheduling2.b_2
import app.tasks.i1_2
import app.tasks.n1_2
import x.r0_2
import camera2.g0_2

/**
 * kind picks how first and second are cast; any kind other than 0, 1 or 2 takes the last branch.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as n1_2).f.q(second as i1_2)
            1 -> with(first as r0_2) {
                (second as g0_2.a_2).a(this)
            }
            2 -> with(first as String) {
                val violation = second as Violation
                b_2.a
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $this", violation)
                // The violation is rethrown after logging, so it propagates out of run().
                throw violation
            }
            else -> with(first as a_2) {
                with(second as Runnable) {
                    // Priority and thread policy are set before the wrapped task runs, so the task
                    // runs under both; a null policy leaves the current one unchanged.
                    Process.setThreadPriority(c)
                    val oldPolicy = d
                    if (oldPolicy != null) {
                        StrictMode.setThreadPolicy(oldPolicy)
                    }
                    run()
                }
            }
        }
    }
}
