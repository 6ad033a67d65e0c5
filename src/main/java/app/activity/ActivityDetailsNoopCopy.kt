/*
 * Ignores the detail it receives; serves as the default copy-to-clipboard callback for
 * ActivityDetailsContent.
 */
package app.activity

import app.activity3.TransactionSummary.TransactionDetail

internal object ActivityDetailsNoopCopy : (TransactionDetail) -> Unit {
    override fun invoke(detail: TransactionDetail) {
    }
}
