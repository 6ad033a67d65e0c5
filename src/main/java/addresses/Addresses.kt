package addresses

import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash

/** This text as a wallet address, given the 0x prefix when it has none. */
fun String.toWalletAddress(): EtherAddress = EtherAddress(Hash(Hash.withHexPrefix(this)))
