package app.login

import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash
import wallet.model.TransferRequest
import java.math.BigInteger

/**
 * The token transfer the ether service signs with [privateKey] and sends: [amount] of the token at
 * [contractAddress] to [toAddress].
 */
internal fun TokenTransaction(
    toAddress: String,
    contractAddress: String,
    privateKey: String,
    amount: BigInteger,
): TransferRequest = TransferRequest(
    toAddress = EtherAddress(Hash(toAddress)),
    contractAddress = EtherAddress(Hash(contractAddress)),
    amount = amount,
    privateKey = privateKey,
)
