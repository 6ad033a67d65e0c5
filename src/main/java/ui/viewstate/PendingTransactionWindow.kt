/*
 * Pending-transaction window state: id, visibility, texts, amount, color and icon URL.
 */
package ui.viewstate

data class PendingTransactionWindow(val transactionId: String, val isShowing: Boolean, val windowTitle: String, val windowSubtitle: String, val amount: String, val primaryColor: String, val iconUrl: String) {
    companion object {
        /**
         * Hidden default with every string blank.
         */
        val EMPTY = PendingTransactionWindow("", false, "", "", "", "", "")
    }
}
