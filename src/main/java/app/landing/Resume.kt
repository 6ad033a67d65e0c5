/*
 * Marker carrying a pending transaction id; equality and hash code depend only on that id.
 */
package app.landing

class Resume(val pendingTransactionId: String) : Marker {
  override fun toString() = "Resume(pendingTransactionId=$pendingTransactionId)"

  override fun equals(another: Any?) = this === another || (
      another is Resume &&
          pendingTransactionId == another.pendingTransactionId
      )

  override fun hashCode() = pendingTransactionId.hashCode()
}
