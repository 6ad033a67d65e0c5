/*
 * Wallet address of a transaction party, with optional phone and contact details.
 */
package app.activity5

data class Address(val walletAddress: String, val phoneNumber: String? = null, val contactName: String? = null, val isInContacts: Boolean = false, val isPublicPhoneNumber: Boolean = false) {

  /**
   * Returns a copy that also marks the address as in contacts.
   */
  fun withContactName(contactName: String): Address {
    return this.copy(contactName = contactName, isInContacts = true)
  }

  companion object {
    val EMPTY = Address("")
  }
}
