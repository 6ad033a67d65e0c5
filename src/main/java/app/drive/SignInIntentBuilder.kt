/*
 * Builds the Google sign-in Intent from default sign-in options plus profile and email, adding
 * scopes only when a requested scope is given.
 */
package app.drive

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

class SignInIntentBuilder(
    private val requestedScope: Scope?,
    private val extraScopes: Array<Scope>,
    private val context: Context
) {
    suspend fun build(): Intent {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestEmail()

        // extraScopes are dropped when requestedScope is null; for example, null with [a, b]
        // requests neither a nor b.
        requestedScope?.let { scope ->
            signInOptions.requestScopes(scope, *extraScopes)
        }

        return GoogleSignIn.getClient(context, signInOptions.build()).signInIntent
    }
}
