/*
 * Stores a user address, a transaction identifier and a support address as strings in the supplied
 * SharedPreferences for CacheService. Each getter and setter pair shares its own key, and setters
 * write through the core-ktx edit block, which applies the change asynchronously.
 */
package app.p2p2

import android.content.SharedPreferences
import androidx.core.content.edit

class DorbeFenPrefs(private val preferences: SharedPreferences) : CacheService {

    /**
     * A key that was never written reads as an empty string, and the elvis operator covers
     * getString's nullable return type.
     */
    override fun getUserAddress(): String = preferences.getString(ETH_USER_ADDRESS, "") ?: ""

    override fun setUserAddress(userAddress: String) {
        this.preferences.edit { putString(ETH_USER_ADDRESS, userAddress) }
    }

    override fun getTransactionIdentifier(): String = preferences.getString(ORDER_ID, "") ?: ""

    override fun setTransactionIdentifier(transactionIdentifier: String) {
        this.preferences.edit { putString(ORDER_ID, transactionIdentifier) }
    }

    override fun getSupportAddress(): String = preferences.getString(USER_SUPPORT_ADDRESS, "") ?: ""

    override fun setSupportAddress(userSupportAddress: String) {
        this.preferences.edit { putString(USER_SUPPORT_ADDRESS, userSupportAddress) }
    }

    /**
     * These strings are the on-disk keys, so changing one leaves values saved under the old key
     * unread.
     */
    private companion object {
        const val ETH_USER_ADDRESS = "p2p_virtual_user_address"
        const val ORDER_ID = "p2p_virtual_transaction_identifier"
        const val USER_SUPPORT_ADDRESS = "p2p_virtual_user_support_address"
    }
}
