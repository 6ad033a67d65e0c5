/*
 * Turns the activity result of a Google sign-in screen into either a completed Task, which
 * SignInResultListener handles, or a failure handed straight back to the host service. A RESULT_OK
 * result has its intent extras rebuilt into a GoogleSignInResult, and the status and account
 * decide between a success Task and an exception Task. Any other code skips the Task entirely: the
 * raw status extra is wrapped in ActivityResultNotOk, logged twice and used to resume the host's
 * pending account request. The handler keeps no state of its own; logging and the continuation
 * belong to the host.
 */
package app.drive;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.functional.Either;
import app.logging2.LogFormatter;
import app.logging2.LogTag;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;



import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * On RESULT_OK, builds a Task from the intent extras and completes it. Otherwise resumes the
 * account continuation with Either.Left.
 */
public final class SignInResultHandler implements ActivityResultCallback<ActivityResult> {

    /**
     * Service whose logger, logError and resumeAccountContinuation receive every outcome of this
     * handler.
     */
    public final GoogleSignInService.GoogleSignInServiceImpl host;

    public SignInResultHandler(GoogleSignInService.GoogleSignInServiceImpl googleSignInServiceImpl) {
        this.host = googleSignInServiceImpl;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        GoogleSignInService.GoogleSignInServiceImpl googleSignInServiceImpl = this.host;
        // Only RESULT_OK takes the Task path; cancellation and every other code fall through to
        // the failure branch below.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            googleSignInServiceImpl.logger.log(LogFormatter.format(
                    LogTag.CloudBackupGoogleAuthTag.INSTANCE, "Got successful activity result for sign in " + activityResult));

            Intent resultData = activityResult.getData();
            GoogleSignInResult fromIntent;
            // Missing intent data counts as an internal error, not a cancel, so it still ends in a
            // failed Task.
            if (resultData == null) {
                fromIntent = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status statusExtra = (Status) resultData.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount accountExtra = (GoogleSignInAccount) resultData.getParcelableExtra("googleSignInAccount");
                // An account extra wins over any status extra: with an account the status is
                // forced to success, and without one a missing status becomes an internal error.
                if (accountExtra == null) {
                    fromIntent = new GoogleSignInResult(null, statusExtra == null ? Status.RESULT_INTERNAL_ERROR : statusExtra);
                } else {
                    fromIntent = new GoogleSignInResult(accountExtra, Status.RESULT_SUCCESS);
                }
            }
            GoogleSignInAccount googleSignInAccount = fromIntent.getSignInAccount();
            Task<GoogleSignInAccount> taskResult;
            // A successful task needs both status.n() true and a non-null account. Otherwise the
            // status is passed through ApiExceptionUtil.fromStatus into the failure.
            if (fromIntent.getStatus().isSuccess() && googleSignInAccount != null) {
                taskResult = Tasks.forResult(googleSignInAccount);
            } else {
                // The failing status becomes an exception, so the listener sees a failed Task
                // rather than a null account.
                taskResult = Tasks.forException(ApiExceptionUtil.fromStatus(fromIntent.getStatus()));
            }
            // The Task is already complete when the listener is added; returning here keeps the
            // failure branch from also running.
            taskResult.addOnCompleteListener(new SignInResultListener(googleSignInServiceImpl));
            return;
        }

        GoogleSignInService.SignInResult result;
        Intent data = activityResult.getData();

        Object obj2;
        // The status extra is optional; obj2 stays null when the intent or the key is absent, and
        // it is kept as an untyped Object rather than a Status.
        if (data == null || !data.hasExtra("googleSignInStatus")) {
            obj2 = null;
        } else {
            Intent data2 = activityResult.getData();
            BaseBundle extras = data2 != null ? data2.getExtras() : null;

            obj2 = extras != null ? extras.get("googleSignInStatus") : null;
        }
        // The result code and raw status form the Left payload and also supply the error message
        // logged next.
        result = new GoogleSignInService.SignInResult.ActivityResultNotOk(activityResult.getResultCode(), obj2);

        googleSignInServiceImpl.logError("handleSignInResult", result.getErrorMessage());
        LogTag.CloudBackupGoogleAuthTag cloudBackupGoogleAuthTag =
                LogTag.CloudBackupGoogleAuthTag.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("Got unsuccessful activity result for sign in: ");
        sb.append(activityResult.getResultCode());
        sb.append(" - ");
        sb.append(obj2);
        // Example: result code 0 with no extras logs "Got unsuccessful activity result for sign
        // in: 0 - null".
        googleSignInServiceImpl.logger.log(
                LogFormatter.format(cloudBackupGoogleAuthTag, sb.toString()));
        // Resuming with Left ends the pending account request with this failure; no Task is
        // created on this path.
        googleSignInServiceImpl.resumeAccountContinuation(new Either.Left<>(result));
    }
}
