/*
 * Runs an interactive Google sign-in for the given scopes. It signs out any current account,
 * builds a sign-in intent for those scopes, launches it, and then suspends until the helper's
 * stored account continuation is resumed.
 */
package app.drive

import android.accounts.Account
import android.content.Intent
import app.effect.EitherBindScope
import app.functional.Either
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.lanbetor.domain.common.error.AppError
import kotlin.coroutines.suspendCoroutine

class GoogleSignInFlow(
    private val helper: GoogleSignInService.GoogleSignInServiceImpl,
    private val requiredScope: Scope,
    private val requiredScopes: Array<Scope>
) {

    suspend operator fun invoke(scope: EitherBindScope<AppError, Unit>) {
        // Signing out first means the launched intent starts with no account already signed in.
        val signedInAccount: GoogleSignInAccount? = scope.bind(helper.googleSignInAccount())
        if (signedInAccount != null) {
            helper.signOut()
        }

        val intent: Intent = scope.bind(
            helper.fetchAccountWithScopes(helper.context, requiredScope, *requiredScopes)
        )

        scope.bind(helper.launchIntentForResult(helper.launcherSignIn, intent))
        // suspends until the stored continuation is resumed
        scope.bind(
            suspendCoroutine<Either<GoogleSignInService.SignInResult, Account>> { continuation -> helper.accountContinuation = continuation }
        )

    }
}
