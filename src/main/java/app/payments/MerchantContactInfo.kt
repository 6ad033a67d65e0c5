/*
 * Holds the name, phone number and verified flag for a merchant contact.
 */
package app.payments

data class MerchantContactInfo(
    val userName: String,
    val phoneNumber: String,
    val isVerified: Boolean
) {
    companion object {
        val EMPTY = MerchantContactInfo("", "", false)
    }
}
