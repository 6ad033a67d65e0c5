/*
 * Reports whether a Google sign-in account is present: true only when the bound account is
 * non-null.
 */
package app.drive

import app.effect.EitherScope

class HasSignedInAccount(
    private val owner: GoogleSignInServiceImpl
) {

    suspend fun check(scope: EitherScope<SignInResult>): Boolean {
        return scope.bind(
            owner.getGoogleSignInAccount()
        ) != null
    }
}
