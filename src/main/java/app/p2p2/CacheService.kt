package app.p2p2

/**
 * Where the addresses a user gave for P2P withdrawals are kept between sessions: the main user
 * address, the supporting address and the last transaction identifier.
 */
interface CacheService {
    fun getUserAddress(): String
    fun setUserAddress(userAddress: String)
    fun getTransactionIdentifier(): String
    fun setTransactionIdentifier(transactionIdentifier: String)
    fun getSupportAddress(): String
    fun setSupportAddress(userSupportAddress: String)
}
