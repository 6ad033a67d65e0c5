/*
 * Models where a transfer can go: a Contact, an Ens entry or a wallet address. Supported addresses
 * carry an EtherAddress and an AccountType, while NotSupported keeps a Hash and a wallet name that
 * defaults to Bitcoin.
 */
package wallet.model

import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash

sealed interface Recipient {
  data class Contact(
    val name: String,
    val walletAddress: EtherAddress,
    val number: String,
    val type: AccountType,
  ) : Recipient

  sealed interface WalletAddress : Recipient {
    data class Supported(
      val walletAddress: EtherAddress,
      val type: AccountType,
    ) : WalletAddress

    data class NotSupported(
      val address: Hash,
      val walletName: String = "Bitcoin",
    ) : WalletAddress
  }

  data class Ens(
    val name: String,
    val walletAddress: EtherAddress,
    val type: AccountType,
  ) : Recipient

  /**
   * Each code string is a plain constructor parameter, not a property, so it cannot be read after
   * construction.
   */
  enum class AccountType(code: String) {
    PUBLIC("FOUND"),
    PRIVATE("PRIVATE_ACCOUNT"),
    NOT_LANBETOR("NOT_FOUND"),
  }
}
