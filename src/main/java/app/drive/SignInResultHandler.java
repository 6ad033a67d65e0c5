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
import signin.result.AccountResult;

import signin.intents.SignInIntents;

import signin.options.SignInOptions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import tasks.Task2;
import tasks.Tasks;

/**
 * On RESULT_OK, builds a Task2 from the intent extras and completes it. Otherwise resumes the
 * account continuation with Either.Left.
 */
public final class SignInResultHandler implements ActivityResultCallback {

    public final GoogleSignInService.GoogleSignInServiceImpl host;

    public SignInResultHandler(GoogleSignInService.GoogleSignInServiceImpl googleSignInServiceImpl) {
        this.host = googleSignInServiceImpl;
    }

    @Override
    public final void onActivityResult(Object obj) {
        GoogleSignInService.GoogleSignInServiceImpl googleSignInServiceImpl = this.host;
        ActivityResult activityResult = (ActivityResult) obj;
        if (activityResult.a == Activity.RESULT_OK) {
            googleSignInServiceImpl.logger.log(LogFormatter.format(
                    LogTag.CloudBackupGoogleAuthTag.INSTANCE, "Got successful activity result for sign in " + activityResult));

            Intent resultData = activityResult.b;
            SignInOptions options = SignInIntents.defaultOptions;
            AccountResult fromIntent;
            // A null intent becomes a result with no account and Status.h.
            if (resultData == null) {
                fromIntent = new AccountResult(null, Status.h);
            } else {
                Status statusExtra = (Status) resultData.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount accountExtra = (GoogleSignInAccount) resultData.getParcelableExtra("googleSignInAccount");
                // With no account extra, the status extra is used, or Status.h when that is absent
                // too. A present account always gets Status.f, and any status extra is ignored.
                if (accountExtra == null) {
                    fromIntent = new AccountResult(null, statusExtra == null ? Status.h : statusExtra);
                } else {
                    fromIntent = new AccountResult(accountExtra, Status.f);
                }
            }
            GoogleSignInAccount googleSignInAccount = fromIntent.account;
            Task2 taskResult;
            // A successful task needs both status.n() true and a non-null account. Otherwise the
            // status is passed through ApiExceptionUtil.fromStatus into the failure.
            if (fromIntent.status.n() && googleSignInAccount != null) {
                taskResult = Tasks.forResult(googleSignInAccount);
            } else {
                taskResult = Tasks.forException(ApiExceptionUtil.fromStatus(fromIntent.status));
            }
            // Delivery continues in SignInResultListener; this method returns right after
            // attaching it.
            taskResult.addOnCompleteListener(new SignInResultListener(googleSignInServiceImpl));
            return;
        }

        GoogleSignInService.SignInResult result;
        Intent data = activityResult.b;

        Object obj2;
        // The status extra is read only when the key exists. getExtras may still return null, and
        // then obj2 stays null and is logged as "null".
        if (data == null || !data.hasExtra("googleSignInStatus")) {
            obj2 = null;
        } else {
            Intent data2 = activityResult.b;
            BaseBundle extras = data2 != null ? data2.getExtras() : null;

            obj2 = extras != null ? extras.get("googleSignInStatus") : null;
        }
        // Carries the raw result code and the untyped status extra.
        result = new GoogleSignInService.SignInResult.ActivityResultNotOk(activityResult.a, obj2);

        googleSignInServiceImpl.logError("handleSignInResult", result.message);
        LogTag.CloudBackupGoogleAuthTag cloudBackupGoogleAuthTag =
                LogTag.CloudBackupGoogleAuthTag.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("Got unsuccessful activity result for sign in: ");
        sb.append(activityResult.a);
        sb.append(" - ");
        sb.append(obj2);
        googleSignInServiceImpl.logger.log(
                LogFormatter.format(cloudBackupGoogleAuthTag, sb.toString()));
        // Resumes the account continuation only after both log calls.
        googleSignInServiceImpl.resumeAccountContinuation(new Either.Left<>(result));
    }
}
