/*
 * Treats a throwable as user-recoverable when it is, or subclasses, UserRecoverableException or
 * UserRecoverableAuthIOException; every other type gives false.
 */
package app.drive

import com.google.android.gms.common.UserRecoverableException
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException

object RecoverableErrorPredicate : (Throwable) -> Boolean {
    override operator fun invoke(throwable: Throwable): Boolean {
        return throwable is UserRecoverableException || throwable is UserRecoverableAuthIOException
    }
}
