/*
 * Holds an account's user id, selection flag, optional creation time and wallet status; it prints
 * as Account(...).
 */
package account

import com.lanbetor.domain.model.common.Epoch

data class Account2(
    val userId: String,
    val isSelected: Boolean,
    val createdAt: Epoch?,
    val location: WalletStatus,
) {
    override fun toString(): String {
        return "Account(userId=$userId, isSelected=$isSelected, createdAt=$createdAt, location=$location)"
    }
}
