/*
 * Bundles a transfer's destination, contract address, BigInteger amount and a private key string.
 */
package wallet.model

import com.lanbetor.domain.model.crypto.EtherAddress
import java.math.BigInteger

data class TransferRequest(
  val toAddress: EtherAddress,
  val contractAddress: EtherAddress,
  val amount: BigInteger,
  val privateKey: String,
)
