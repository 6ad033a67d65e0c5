/*
 * Adds a signature to an encoded transaction, kept with its token contract address and ChainTag
 * operation.
 */
package wallet.model

import com.lanbetor.domain.model.crypto.EtherAddress

data class SignedTransaction(
  val encodedTransaction: String,
  val tokenContractAddress: EtherAddress,
  val signature: String,
  val operation: ChainTag,
)
