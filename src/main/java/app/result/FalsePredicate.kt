/*
 * An AppError predicate that always answers false. Passed to retryWithDelaySuspend, it never ends
 * retries early.
 */
package app.result

import com.lanbetor.domain.common.error.AppError

internal object FalsePredicate : (AppError) -> Boolean {
    override fun invoke(it: AppError): Boolean {
        return false
    }
}
