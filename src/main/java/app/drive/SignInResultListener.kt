/*
 * Turns a finished Google sign-in Task into an Either of account or SignInResult failure, logs the
 * outcome and hands the result to the owner's account continuation.
 */
package app.drive

import android.accounts.Account
import app.functional.Either
import androidx.biometric.n0_2
import app.drive.GoogleSignInService.GoogleSignInServiceImpl
import app.drive.GoogleSignInService.SignInResult
import app.logging2.LogTag.CloudBackupGoogleAuthTag
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SignInResultListener(
    private val owner: GoogleSignInServiceImpl
) : OnCompleteListener<GoogleSignInAccount> {
    override fun onComplete(task: Task<GoogleSignInAccount>) {
        // A successful task with an account gives Right(account), a successful task without one
        // gives Left(NullAccount), and a failed task gives Left(GetAccountFromResultError).
        val result: Either<SignInResult, Account> = if (task.isSuccessful) {
            owner.logger.logDebug(
                n0_2.m(CloudBackupGoogleAuthTag, "Successfully got Google account")
            )

            val accountToUse = task.result.account

            // Success is logged as soon as the task succeeds, even when the account then turns out
            // to be null.
            owner.logSuccess(method = "handleSignInResult")

            if (accountToUse != null) {
                Either.Right(accountToUse)
            } else {
                Either.Left(SignInResult.NullAccount)
            }
        } else {
            val reason = SignInResult.GetAccountFromResultError

            owner.logError(
                method = "handleSignInResult",
                errorMessage = "Getting Google account from activity response was unsuccessful"
            )

            owner.logger.logDebug(
                n0_2.m(CloudBackupGoogleAuthTag, "There was an error while getting Google account")
            )

            Either.Left(reason)
        }

        // Every branch reaches this call, so each onComplete resumes the continuation once with
        // its result.
        owner.resumeAccountContinuation(result)
    }
}
