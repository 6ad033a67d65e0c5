package ether.transaction

import app.flags.FeatureFlag
import java.math.BigInteger

/** Various configuration parameters for the Ethereum network. */
data class TransactionConfig(
    /** Name of contract method to call for token transfer. */
    val methodName: String = "transfer",
    val chainId: Long,
    val rpcUrlConfigurationField: FeatureFlag<String>,
    /** Maximum incurred gas for a given transaction. */
    val gasLimit: BigInteger = BigInteger.TEN.pow(5),
)
