/*
 * Holds the user's phone number, wallet address, phone-discovery setting and verification status,
 * plus an EMPTY value.
 */
package app.settings2

import app.user.model2.DiscoverBy
import com.lanbetor.domain.model.crypto.EtherAddress

data class UserInfo(
    val phoneNumber: String?,
    val walletAddress: EtherAddress,
    val findMeByPhoneState: DiscoverBy,
    val isUserVerified: Boolean,
    val userVerifiedAt: String
) {
    /**
     * Writes the generated format by hand, so new fields must also be added here.
     */
    override fun toString(): String {
        return "UserInfo(phoneNumber=$phoneNumber, walletAddress=$walletAddress, findMeByPhoneState=$findMeByPhoneState, isUserVerified=$isUserVerified, userVerifiedAt=$userVerifiedAt)"
    }

    companion object {
        /**
         * phoneNumber and userVerifiedAt are empty strings here, not null, so a null test alone
         * won't recognise this value.
         */
        val EMPTY = UserInfo(
            phoneNumber = "",
            walletAddress = EtherAddress.emptyValue,
            findMeByPhoneState = DiscoverBy.Default,
            isUserVerified = false,
            userVerifiedAt = ""
        )
    }
}
