package address

import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash

/** This address text as an [EtherAddress], with the 0x prefix it may lack. */
fun String.toEtherAddress(): EtherAddress = EtherAddress(Hash(Hash.withHexPrefix(this)))
