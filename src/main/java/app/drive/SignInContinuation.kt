/*
 * Resumes sign-in by asking the owner to fetch the account with the scopes and both log tags set
 * to null.
 */
package app.drive

import app.drive.GoogleSignInService.GoogleSignInServiceImpl

class SignInContinuation(
    private val owner: GoogleSignInServiceImpl
) {
    suspend fun resume(): Any? {
        return owner.fetchAccountWithScopes(
            scopes = null,
            failureTag = null,
            successTag = null
        )
    }
}
