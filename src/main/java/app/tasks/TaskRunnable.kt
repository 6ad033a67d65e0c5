/*
 * Runs one of four actions chosen by kind, casting first and second to the types that action
 * needs. Kind 0 reports the second session as finished through the first's state callback, kind 1
 * hands the image reader to its image-available listener, and kind 2 logs a fragment strict-mode
 * violation and rethrows it. Any other kind runs second under the thread factory's priority and
 * StrictMode policy.
 */
package app.tasks

import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.fragment.app.strictmode.Violation
import com.google.firebase.concurrent.CustomThreadFactory
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl
import androidx.camera.core.impl.ImageReaderProxy

class TaskRunnable(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as SynchronizedCaptureSessionBaseImpl).mCaptureSessionStateCallback.onSessionFinished(second as SynchronizedCaptureSession)
            1 -> with(first as ImageReaderProxy) {
                (second as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(this)
            }
            2 -> with(first as String) {
                val violation = second as Violation
                FragmentStrictMode
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $this", violation)
                // Throwing after the log means kind 2 never returns normally.
                throw violation
            }
            else -> with(first as CustomThreadFactory) {
                with(second as Runnable) {
                    // priority and policy come from the thread factory, and the final run() calls
                    // second, since it is the innermost receiver.
                    Process.setThreadPriority(priority)
                    val oldPolicy = policy
                    // A null policy leaves the thread's current StrictMode policy in place.
                    if (oldPolicy != null) {
                        StrictMode.setThreadPolicy(oldPolicy)
                    }
                    run()
                }
            }
        }
    }
}
