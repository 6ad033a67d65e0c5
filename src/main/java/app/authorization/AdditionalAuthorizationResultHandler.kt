package app.authorization

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.drive.GoogleSignInService
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag

/**
 * Receives the result of the screen on which the user grants an additional Google permission, and
 * resumes the caller waiting in requestAdditionalAuthorization: Right(true) when it was granted,
 * Right(false) when the user backed out.
 */
class AdditionalAuthorizationResultHandler(
    private val signIn: GoogleSignInService.GoogleSignInServiceImpl,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val granted = result.resultCode == Activity.RESULT_OK
        signIn.logger.logDebug(
            LogFormatter.format(LogTag.CloudBackupGoogleAuthTag, "Additional authorization result: granted = $granted"),
        )
        if (granted) signIn.logSuccess("requestAdditionalAuthorization") else signIn.logError("requestAdditionalAuthorization", "Not granted")
        val continuation = signIn.authContinuation ?: return
        signIn.authContinuation = null
        continuation.resumeWith(Result.success(Either.Right(granted)))
    }
}
