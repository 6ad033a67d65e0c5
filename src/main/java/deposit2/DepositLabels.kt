package deposit2

import app.payment.event.CryptoCurrency
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash

/** The code a crypto currency is shown by next to an amount (its display name, "USDC"). */
internal val CryptoCurrency.code: String
    get() = name

/** [address] as [Hash.shorten] writes it ("0x12...bcde"). */
internal fun Hash.Companion.shorten(address: EtherAddress): String = address.value.shorten()
