package txmanager

import com.lanbetor.domain.model.crypto.EtherAddress
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.tx.RawTransactionManager
import java.math.BigInteger

/**
 * Signs transactions with [credentials] and sends them through [web3j] as EIP-1559 transactions
 * (the nonce is read from the node for each send).
 */
class EtherTransactionManager(
    web3j: Web3j,
    credentials: Credentials,
) : RawTransactionManager(web3j, credentials) {

    /**
     * Sends a call of [data] to [to] on chain [chainId], paying at most [maxFeePerGas] per gas of
     * which [maxPriorityFeePerGas] goes to the block producer.
     */
    fun sendTransaction(
        chainId: Long,
        maxPriorityFeePerGas: BigInteger,
        maxFeePerGas: BigInteger,
        gasLimit: BigInteger,
        to: EtherAddress,
        data: String,
        value: BigInteger,
    ): EthSendTransaction =
        sendEIP1559Transaction(chainId, maxPriorityFeePerGas, maxFeePerGas, gasLimit, to.value.value, data, value)
}
