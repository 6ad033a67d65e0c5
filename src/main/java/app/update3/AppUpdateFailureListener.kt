/*
 * Bridges a Play Services task failure into a coroutine: onFailure resumes the held continuation
 * with the exception, so the suspended caller throws it.
 */
package app.update3

import app.domain.version.VersionInfo
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class AppUpdateFailureListener(
    private val continuation: Continuation<VersionInfo>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
