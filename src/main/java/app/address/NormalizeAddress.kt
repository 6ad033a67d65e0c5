package app.address

import app.util.AddressUtils
import com.lanbetor.domain.model.crypto.EtherAddress

/** The wallet address in the normalized form (0x prefix) that transactions are built with. */
fun normalizeAddress(address: String): EtherAddress = EtherAddress(AddressUtils.normalize(address))
