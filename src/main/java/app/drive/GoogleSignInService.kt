/*
 * Reads the saved Google Sign-In account and, when there is none, builds a sign-in intent for the
 * requested scopes, launches it through an activity-result launcher and suspends the caller until
 * a continuation is resumed with the outcome. The launcher and continuation fields are mutable
 * state shared between these suspending calls and whatever delivers activity results, so a
 * launcher must be set before any flow that launches an intent. Every failure travels as a
 * SignInResult Left and is logged under its method name. recover turns those results into AppError
 * values for Drive backup callers.
 */
package app.drive

import android.accounts.Account
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.biometric.n0_2
import app.account.AccountApi
import app.effect.effect
import app.logging2.LogFormatter
import app.logging2.RequestInfo
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.logging2.LogTag
import app.logging2.Logger2
import com.google.android.gms.auth.api.signin.internal.Storage as SignInStore
import retrying.retry
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.lanbetor.common.infrastructure.lifecycle.MainActivityLifecycleObserver
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Every operation reports failure as a SignInResult on the Left side of an Either instead of
 * throwing.
 */
interface GoogleSignInService : AccountApi {

    /**
     * The separate first parameter forces callers to pass at least one Scope, so the options
     * builder never gets an empty scope list.
     */
    suspend fun fetchAccount(scope: Scope, vararg scopes: Scope): Either<SignInResult, Account>
    suspend fun runAuthFlow(): Either<SignInResult, Boolean>
    suspend fun runScopedFlow(scope: Scope, vararg scopes: Scope): Either<SignInResult, Account>
    suspend fun requestAdditionalAuthorization(intent: Intent): Either<SignInResult, Boolean>
    /**
     * A Right(null) means reading the store worked but no account is saved, which is different
     * from a Left.
     */
    suspend fun getGoogleSignInAccount(): Either<SignInResult, GoogleSignInAccount?>

    /**
     * Lets the user grant what [intent] asks for (the intent a user-recoverable Drive error
     * carries); a Left when it could not be asked or was refused.
     */
    suspend fun recover(intent: Intent): Either<AppError, Unit> =
        when (val result = requestAdditionalAuthorization(intent)) {
            is Either.Right ->
                if (result.value) {
                    Either.Right(Unit)
                } else {
                    Either.Left(AppError.CloudBackupError("Additional authorization was not granted", AppError.CloudBackupError.GoogleDriveErrorReason.GenericGoogleDriveError))
                }
            is Either.Left -> Either.Left(AppError.CloudBackupError(result.value.errorMessage, AppError.CloudBackupError.GoogleDriveErrorReason.GenericGoogleDriveError))
        }

    /**
     * Each case has a fixed errorMessage, and the data-class cases build theirs from their fields;
     * for example, resultCode 0 with a null status gives "...result code 0 and Google status null
     * instead".
     */
    sealed class SignInResult(val errorMessage: String) {
        data class ActivityResultNotOk(val resultCode: Int, val googleSignInStatus: Any?) :
            SignInResult("Activity result was not ok, but result code $resultCode and Google status $googleSignInStatus instead")

        object GetAccountFromResultError : SignInResult("Getting Google account from activity response was unsuccessful")
        object NullAccount : SignInResult("Account associated with Google account is null")
        object LastSignInAccountError : SignInResult("There was a problem while fetching last Google sign in account")
        object SignInIntentError : SignInResult("There was a problem while creating sign in intent")
        object ActivityNotFound : SignInResult("Activity not found thrown while launching intent")
        data class ErrorWhileLaunchingIntent(val message: String) :
            SignInResult("There was an error while launching intent: $message")
    }

    class GoogleSignInServiceImpl(
        context: Application,
        mainActivityLifecycleObserver: MainActivityLifecycleObserver,
        logger: Logger2,
    ) : GoogleSignInService {

        val context: Context = context
        val lifecycleObserver: MainActivityLifecycleObserver = mainActivityLifecycleObserver
        @JvmField val logger: Logger2 = logger

        /**
         * Both launchers start as null. launchIntentForResult uses a safe call, so with a null
         * launcher nothing is launched and Right(Unit) is still returned.
         */
        var launcherSignIn: ActivityResultLauncher<Intent>? = null
        var launcherAdditional: ActivityResultLauncher<Intent>? = null
        /**
         * These hold the coroutine suspended in fetchAccount and in
         * requestAdditionalAuthorization. Each new call overwrites the stored continuation.
         */
        var accountContinuation: Continuation<Either<SignInResult, Account>>? = null
        var authContinuation: Continuation<Either<SignInResult, Boolean>>? = null

        /**
         * Resuming a continuation twice throws IllegalStateException, which is caught here and
         * only logged. The field is not cleared, so a second delivery for the same request ends up
         * in this catch.
         */
        fun resumeAccountContinuation(result: Either<SignInResult, Account>) {
            try {
                accountContinuation?.resume(result)
            } catch (e: IllegalStateException) {
                logger.logFailure(e, n0_2.m(LogTag.GoogleAuth, "Trying to resume already resumed account continuation"))
            }
        }

        /**
         * Writes a verbose entry keyed "google-account-api:<method>:error" under the GoogleDrive
         * tag, with the RequestInfo attributes spread as varargs.
         */
        fun logError(method: String, errorMessage: String) {
            val errorAttributes = RequestInfo.error("google-account-api", method, errorMessage)
            logger.logVerbose(LogFormatter.format(LogTag.GoogleDrive, "google-account-api:$method:error"), *errorAttributes.toTypedArray())
        }

        /**
         * This is the debug-level counterpart of logError; the method name becomes part of the key
         * "google-account-api:<method>:success".
         */
        fun logSuccess(method: String) {
            val errorAttributes = RequestInfo.success("google-account-api", method)
            logger.logDebug(LogFormatter.format(LogTag.GoogleDrive, "google-account-api:$method:success"), *errorAttributes.toTypedArray())
        }

        private suspend fun fetchAccountWithScopes(
            context: Context,
            scope: Scope,
            vararg scopes: Scope,
        ): Either<SignInResult, Intent> {
            // Any Left from this block is replaced below by SignInIntentError, so the specific
            // cause is not returned.
            val result = effect<SignInResult, Intent> {
                val signInOptions = GoogleSignInOptions.Builder()
                    .requestScopes(scope, *scopes)
                    .build()
                GoogleSignIn.getClient(context, signInOptions).signInIntent
            }.fold({ Either.Left(it) }, { Either.Right(it) })
            return when (result) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(SignInResult.SignInIntentError)
            }
        }

        private suspend fun launchIntentForResult(
            launcher: ActivityResultLauncher<Intent>?,
            intent: Intent,
        ): Either<SignInResult, Unit> {
            // ActivityNotFoundException is caught before the general Exception because it is a
            // subclass; with the order reversed, it would become ErrorWhileLaunchingIntent. An
            // exception without a message gives an empty string.
            return try {
                // Only an exception that is still thrown after the retry with times = 3 reaches
                // the catch clauses below.
                retry(times = 3, onRetry = RetryLogger(logger)) { launcher?.launch(intent) }
                Either.Right(Unit)
            } catch (e: ActivityNotFoundException) {
                Either.Left(SignInResult.ActivityNotFound)
            } catch (e: Exception) {
                Either.Left(SignInResult.ErrorWhileLaunchingIntent(e.message ?: ""))
            }
        }

        override fun signOut() {
            try {
                // A builder over the default sign-in options: its build() normalises the scopes
                // (email scope added when email is requested) before the client signs out.
                val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()

                val client = GoogleSignIn.getClient(context, googleSignInOptions)
                // The Task returned by signOut is not awaited, so success is logged once the call
                // returns, whatever the task's outcome.
                client.signOut()

                logSuccess("logout")
            } catch (e: Exception) {
                logError("logout", e.message ?: "")
                logger.logVerbose(n0_2.m(LogTag.GoogleAuth, "There was a problem while signing out ${e.message}"))
            }
        }

        /**
         * If the saved account carries an android Account, that Account is returned without any
         * UI. Otherwise the method builds a sign-in intent, launches it and suspends until
         * accountContinuation is resumed with the result.
         */
        override suspend fun fetchAccount(scope: Scope, vararg scopes: Scope): Either<SignInResult, Account> =
            (
                effect<SignInResult, Account> {
                    val account = getGoogleSignInAccount().bind()

                    val result: Either<SignInResult, Account> =
                        if (account != null && account.account != null) {
                            val innerAccount = account.account
                            if (innerAccount != null) {
                                Either.Right(innerAccount)
                            } else {
                                Either.Left(SignInResult.NullAccount)
                            }
                        } else {
                            logger.logDebug(
                                n0_2.m(LogTag.GoogleAuth, "Cached account is null, so re-fetching"),
                            )

                            val intent = fetchAccountWithScopes(context, scope, *scopes).bind()
                            launchIntentForResult(launcherSignIn, intent).bind()
                            // Resumed once the sign-in activity delivers its result
                            suspendCoroutine { accountContinuation = it }
                        }

                    // This runs only if the steps above did not short-circuit. A Left from
                    // getGoogleSignInAccount, intent creation or launch leaves through its bind
                    // without being logged here.
                    if (result is Either.Left) logError("launchSignInIntent", result.value.errorMessage)
                    if (result is Either.Right) logSuccess("launchSignInIntent")
                    result.bind()
                }
            ).toEither()

        /**
         * This only checks for a saved account and never launches UI: Right(true) if one is saved,
         * Right(false) if none, and a Left if the store read failed.
         */
        override suspend fun runAuthFlow(): Either<SignInResult, Boolean> =
            effect<SignInResult, Boolean> {
                getGoogleSignInAccount().bind() != null
            }.fold({ Either.Left(it) }, { Either.Right(it) })

        /**
         * The fold only rewraps fetchAccount's Either, so the value and the error are unchanged.
         */
        override suspend fun runScopedFlow(
            scope: Scope,
            vararg scopes: Scope,
        ): Either<SignInResult, Account> =
            effect<SignInResult, Account> {
                fetchAccount(scope, *scopes).bind()
            }.fold({ Either.Left(it) }, { Either.Right(it) })

        /**
         * The method suspends until authContinuation is resumed with an Either. Through bind, a
         * Left delivered there becomes this method's Left, and a Right(Boolean) is returned as is.
         */
        override suspend fun requestAdditionalAuthorization(
            intent: Intent,
        ): Either<SignInResult, Boolean> =
            (
                effect<SignInResult, Boolean> {
                    logger.logDebug(n0_2.m(LogTag.GoogleAuth, "Requesting additional authorization"))
                    launchIntentForResult(launcherAdditional, intent).bind()
                    // Resumed once the authorization activity delivers its result
                    suspendCoroutine<Either<SignInResult, Boolean>> {
                        authContinuation = it
                    }.bind()
                }
            ).toEither()

        /**
         * This reads the default account saved in the sign-in Storage instance while synchronized
         * on that instance, with up to three attempts through retry. It returns null when no
         * account has been saved.
         */
        suspend fun getGoogleSignInAccountInternal(context: Context):
                Either<SignInResult, GoogleSignInAccount?> {
            val result: Either<Throwable, GoogleSignInAccount?> = try {
                val account = retry(times = 3, onRetry = RetryLogger(logger)) {
                    val store = SignInStore.getInstance(context)
                    synchronized(store) {
                        store.savedDefaultGoogleSignInAccount
                    }
                }
                Either.Right(account)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Every other Throwable, not only Exception, is caught here. Any such failure ends up as
                // LastSignInAccountError.
                Either.Left(e)
            }

            // Success is logged from the raw result before mapping, so a Right(null) (no saved
            // account) is still logged as a success.
            if (result is Either.Right) logSuccess("getGoogleSignInAccount")

            val mapped: Either<SignInResult.LastSignInAccountError, GoogleSignInAccount?> = when (result) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(SignInResult.LastSignInAccountError)
            }

            // Only the mapped LastSignInAccountError message is logged; the Throwable that caused
            // it is dropped.
            if (mapped is Either.Left) logError("getGoogleSignInAccount", mapped.value.errorMessage)
            return mapped
        }

        override suspend fun getGoogleSignInAccount(): Either<SignInResult, GoogleSignInAccount?> =
            getGoogleSignInAccountInternal(context)

        override fun registerLifecycle() {
            // Each call adds a new ActivityResultRegistrar built on this service to the main
            // activity lifecycle observer, so repeated calls register more than one.
            lifecycleObserver.addObserver(ActivityResultRegistrar(this))
        }

        companion object
    }

}
