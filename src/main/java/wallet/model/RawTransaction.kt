/*
 * Holds an encoded transaction with its contract address and ChainTag operation, and no signature
 * field.
 */
package wallet.model

import com.lanbetor.domain.model.crypto.EtherAddress

data class RawTransaction(
  val encodedTransaction: String,
  val contractAddress: EtherAddress,
  val operation: ChainTag,
)
